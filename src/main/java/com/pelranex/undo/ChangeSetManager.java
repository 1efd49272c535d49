package com.pelranex.undo;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that can handle a set of changes and apply them to a list. It
 * maintains a set of changes in memory. The implementation can be serialized
 * and reconstructed into a new object.
 *
 * @param <T> the type of the object contains in the changes.
 */
public class ChangeSetManager<T> implements Serializable {
    /**
     * Changes are kept in the order they were added and replayed in that same order.
     */
    private List<Change<T>> changes = new ArrayList<>();
    /**
     * Transient, so it is not written out; readObject must create a new lock or every synchronized
     * method would hit a null lock.
     */
    private transient Object lock = new Object();

    private void readObject(ObjectInputStream in) {
        try {
            // Checked read failures are rethrown unchecked, so a failed read never leaves a
            // half-built manager in use.
            in.defaultReadObject();
        } catch (Exception e) {
            throw new RuntimeException("Unable to deserialize object", e);
        }
        lock = new Object();
    }

    /**
     * Apply the stored changes onto the parameter list.
     *
     * @param initial the list on which the change will be applied.
     * @return a list including units with the changes applied.
     */
    public List<T> applyChanges(List<T> initial) {
        synchronized (lock) {
            return applyChanges(initial, changes);
        }
    }

    /**
     * apply changes.
     *
     * @param initial            list
     * @param changesToBeApplied changesToBeApplied
     * @param <T>                type
     * @return new list
     */

    public static <T> List<T> applyChanges(List<T> initial, List<Change<T>> changesToBeApplied) {
        List<T> resultingChanges = new ArrayList<>(initial); // Copy here so we
                                                             // keep initial list
                                                             // untouched
        for (Change<T> change : changesToBeApplied) {
            // A change whose object is not found (by equals) is skipped without error. EDIT
            // replaces the first equal element, and DELETE removes only the first equal
            // occurrence.
            switch (change.getType()) {
            case ADD:
                resultingChanges.add(change.getObject());
                break;
            case EDIT:
                if (resultingChanges.contains(change.getObject())) {
                    resultingChanges.set(resultingChanges.indexOf(change.getObject()), change.getObject());
                }
                break;
            case DELETE:
                if (resultingChanges.contains(change.getObject())) {
                    resultingChanges.remove(change.getObject());
                }
                break;
            // newIndex counts positions after the removal: moving a in [a, b, c] to 2 gives [b, c,
            // a]. An index past the end, or the default -1, throws IndexOutOfBoundsException.
            case MOVE:
                if (resultingChanges.contains(change.getObject())) {
                    resultingChanges.remove(change.getObject());
                    resultingChanges.add(change.getNewIndex(), change.getObject());
                }
                break;
            default:
                break;
            }
        }
        return resultingChanges;
    }

    /**
     * Add a change to the manager.
     *
     * @param change the change to add.
     */
    public void add(Change<T> change) {
        synchronized (lock) {
            changes.add(change);
        }
    }

    /**
     * Add changes to the manager.
     *
     * @param changesToAdd list of changes to add.
     */
    public void addAll(List<Change<T>> changesToAdd) {
        synchronized (lock) {
            changes.addAll(changesToAdd);
        }
    }

    /**
     * remove changes.
     *
     * @param change change
     */
    public void remove(Change<T> change) {
        synchronized (lock) {
            if (changes.contains(change)) {
                // Removes only the first equal change, while removeAll drops every equal one.
                changes.remove(change);
            }
        }
    }

    /**
     * Remove changes from the manager.
     *
     * @param changesToRemove list of changes to remove.
     */
    public void removeAll(List<Change<T>> changesToRemove) {
        synchronized (lock) {
            changes.removeAll(changesToRemove);
        }
    }

    /**
     * the changes.
     *
     * @return list of changes
     */
    public List<Change<T>> getChanges() {
        synchronized (lock) {
            return new ArrayList<>(changes);
        }
    }

    public int getPendingChangesCount() {
        return changes.size();
    }
}
