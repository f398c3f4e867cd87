/*
 * A Command whose execute and undo do nothing, put on a triangle after a stop is undone.
 */
package com.lorbeza.ninemoves;

public class EmptyComand implements Command {
    @Override
    public void execute() {

    }

    @Override
    public void undo() {

    }
}
