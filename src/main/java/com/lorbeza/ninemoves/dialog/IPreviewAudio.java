package com.lorbeza.ninemoves.dialog;

public interface IPreviewAudio {
    void previewAudio(int audioNumber);
}
