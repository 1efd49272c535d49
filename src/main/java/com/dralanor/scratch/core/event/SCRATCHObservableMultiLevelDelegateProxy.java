/*
 * Exposes, as this proxy's delegate, the value of the highest-priority level that is set. Slot 0
 * holds a behavior subject of the initial value, and a Level maps to slot ordinal()+1, so with no
 * level set the default value is delegated. Each set or clear writes one slot, rescans from the
 * top and calls super.setDelegate, all under the array's monitor. The public setDelegate is
 * blocked.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
@SuppressWarnings({ "SynchronizeOnNonFinalField" })
public class SCRATCHObservableMultiLevelDelegateProxy<T> extends SCRATCHObservableDelegateProxy<T>
{
    // Length is levelCount + 1, because slot 0 is the default.
    private final SCRATCHObservable<T> delegateByLevel[];

    @SuppressWarnings("unchecked")
    public SCRATCHObservableMultiLevelDelegateProxy(int levelCount, T initialValue)
    {
        // Level 0 is reserved for default value
        delegateByLevel = new SCRATCHObservable[levelCount + 1];

        setDelegateForLevelOrdinal(0, SCRATCHObservables.behaviorSubject(initialValue).setName("default delegate"));
    }

    // A null value is ignored rather than clearing the level; use clearValueForLevel for that.
    // Each call wraps the value in a new behavior subject, so the delegate changes even when the
    // value is equal.
    public void setValueForLevel(Level level, @Nullable T value)
    {
        if (value != null)
        {
            SCRATCHObservable<T> valueDelegate =
                    SCRATCHObservables.behaviorSubject(value).setName("delegate Level " + level);
            setDelegateForLevel(level, valueDelegate);
        }
    }

    private void setDelegateForLevel(Level level, SCRATCHObservable<T> value)
    {
        setDelegateForLevelOrdinal(level.ordinal() + 1, value);
    }

    private void setDelegateForLevelOrdinal(int levelOrdinal, SCRATCHObservable<T> valueDelegate)
    {
        // With levelCount 3 the array has length 4, so ordinals 0 to 2 map to slots 1 to 3, and
        // ordinal 3 maps to slot 4 and fails here.
        Validate.isTrue(levelOrdinal >= 0, "Cannot be negative");
        Validate.isTrue(levelOrdinal < delegateByLevel.length, "Current level is higher than the number of level");

        @Nullable
        SCRATCHObservable<T> highestLevelDelegate = null;

        // The array update, the scan and super.setDelegate hold the lock together, so the last
        // delegate applied is the highest one of the last update.
        synchronized (delegateByLevel)
        {
            delegateByLevel[levelOrdinal] = valueDelegate;

            // Scans downward, so the first non-null slot found is the highest priority.
            for (int i = delegateByLevel.length - 1; i >= 0; i--)
            {
                if (delegateByLevel[i] != null)
                {
                    highestLevelDelegate = delegateByLevel[i];
                    break;
                }
            }

            super.setDelegate(highestLevelDelegate);
        }
    }

    /**
     * This method is not expected to be called
     */
    @Override
    public void setDelegate(@Nullable SCRATCHObservable<T> delegate)
    {
        throw new RuntimeException("Not supported: use setDelegateForLevel instead");
    }

    // There are no Validate checks here: an out-of-range ordinal reaches the array directly and
    // throws ArrayIndexOutOfBoundsException.
    public void clearValueForLevel(Level level)
    {
        @Nullable
        SCRATCHObservable<T> highestLevelDelegate = null;

        synchronized (delegateByLevel)
        {
            int configLevelOrdinal = level.ordinal();
            delegateByLevel[configLevelOrdinal + 1] = null;

            for (int i = delegateByLevel.length - 1; i >= 0; i--)
            {
                if (delegateByLevel[i] != null)
                {
                    highestLevelDelegate = delegateByLevel[i];
                    break;
                }
            }

            super.setDelegate(highestLevelDelegate);
        }
    }

    @Override
    protected void doDescribe(SCRATCHMutableJsonNode out)
    {
        out.setString("name", this.getName());
        // Reports the array length, which is one more than the constructor's levelCount. Empty
        // slots appear as empty nodes.
        out.setInt("levelCount", delegateByLevel.length);

        SCRATCHMutableJsonArray delegateByLevelJson = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SCRATCHObservable<T> levelObservable : delegateByLevel)
        {
            SCRATCHMutableJsonNode levelObservableJson = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            if (levelObservable != null)
            {
                levelObservable.doDescribe(levelObservableJson);
            }

            delegateByLevelJson.addNode(levelObservableJson);
        }

        out.setJsonArray("delegateByLevel", delegateByLevelJson);
        super.doDescribe(out);
    }

    // Ordinals must lie in 0 to levelCount - 1, and a higher ordinal wins over a lower one.
    @ParametersAreNonnullByDefault
    public interface Level
    {
        int ordinal();
    }

}
