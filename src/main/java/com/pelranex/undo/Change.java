/*
 * Records one change to a list of T as the changed object plus its kind (add, edit, delete or
 * move), with a target index that only moves read. The two-argument constructor leaves that index
 * at -1. Instances are serializable so stored change sets can be rebuilt.
 */
package com.pelranex.undo;

import java.io.Serializable;

public class Change<T> implements Serializable {
    public enum ChangeType {
        ADD, EDIT, DELETE, MOVE
    }

    private T object;
    private ChangeType type;
    private int newIndex;

    public Change(T changedObject, ChangeType type) {
        this.object = changedObject;
        this.type = type;
        newIndex = -1;
    }

    public Change(T changedObject, ChangeType type, int newIndex) {
        this.object = changedObject;
        this.type = type;
        this.newIndex = newIndex;
    }

    public T getObject() {
        return object;
    }

    public ChangeType getType() {
        return type;
    }

    public int getNewIndex() {
        return newIndex;
    }

    @Override
    public String toString() {
        String result = null;
        switch (type) {
        case ADD:
            result = "ADD";
            break;
        case DELETE:
            result = "DELETE";
            break;
        case EDIT:
            result = "EDIT";
            break;
        case MOVE:
            result = "MOVE";
            break;
        default:
            break;
        }
        // A move of "item" prints as "MOVE item".
        return result + " " + object.toString();
    }
}
