/*
 * Execute shows a stop sign over one triangle. Undo hides the sign and installs an EmptyComand, so
 * later execute or undo calls do nothing.
 */
package com.lorbeza.ninemoves;

import com.lorbeza.ninemoves.balls.StopSigns;

public class StopTriangleCommand implements Command {

    private StopSigns stopSigns;
    private Triangle triangle;

    public StopTriangleCommand(BallsGame game, Triangle triangle) {
        this.stopSigns = game.stopSigns;
        this.triangle = triangle;
    }

    @Override
    public void execute() {
        stopSigns.showSignForTriangle(triangle);
    }

    @Override
    public void undo() {
        stopSigns.hideSignForTriangle(triangle);
        triangle.setCommand(new EmptyComand());
    }
}
