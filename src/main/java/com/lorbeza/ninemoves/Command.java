/*
 * A reversible action: triangles execute it on stopping and undo it on resuming.
 */
package com.lorbeza.ninemoves;

public interface Command {
    public void execute();
    public void undo();
}
