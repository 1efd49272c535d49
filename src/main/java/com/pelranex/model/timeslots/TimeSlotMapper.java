/*
 * Converts time-slot days and their hours between the SCRATCH JSON tree and the model, in both
 * directions, using the same keys each way so that a day written out reads back the same. Reading
 * builds TimeSlotImpl and HourImpl through their setters and calls applyDefaults last; writing
 * fills a mutable node from the accessors. The instance methods handle one day over HTTP,
 * ListMapper handles a root array of days, and both hand the work to the static methods. A day's
 * slots always go through HourMapper. A null node, array, object or list maps to null, not to an
 * empty value.
 */
package com.pelranex.model.timeslots;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class TimeSlotMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<TimeSlot> {

    @Override
    public TimeSlot mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(TimeSlot object) {
        return fromObject(object).toString();
    }

    public static TimeSlot toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        TimeSlotImpl impl = new TimeSlotImpl();
        impl.setDate(jsonNode.getNullableString("date"));
        impl.setIsSelectable(jsonNode.getBoolean("isSelectable"));
        impl.setIsSelected(jsonNode.getBoolean("isSelected"));
        // If getJsonArray yields null, slots stays null rather than empty, because
        // HourMapper.toList returns null for a null array; TimeSlot.isAvailable guards against
        // this.
        impl.setSlots(HourMapper.toList(jsonNode.getJsonArray("slots")));
        impl.setIsInCurrentPeriod(jsonNode.getBoolean("isInCurrentPeriod"));
        // Called after every setter, so it sees the parsed values.
        impl.applyDefaults();
        return impl;
    }

    public static List<TimeSlot> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Entries keep array order, one per index, and a null node becomes a null entry; the list
        // is read-only. For example, a three-element array gives a three-item list.
        List<TimeSlot> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(TimeSlot object) {
        // Each call writes into a fresh node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(TimeSlot object, SCRATCHMutableJsonNode json) {
        // The target node is checked before the object, so a null target is caught even when there
        // is nothing to write.
        Validate.notNull(json);

        // A null day gives null and leaves json untouched.
        if (object == null) {
            return null;
        }

        json.setString("date", object.date());
        json.setBoolean("isSelectable", object.isSelectable());
        json.setBoolean("isSelected", object.isSelected());
        // Hours nest as an array under slots, in the same form HourMapper.toList reads back.
        json.setJsonArray("slots", HourMapper.fromList(object.slots()));
        json.setBoolean("isInCurrentPeriod", object.isInCurrentPeriod());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<TimeSlot> list) {
        if (list == null) {
            return null;
        }

        // Nodes are added in list order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (TimeSlot object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Used for responses whose root is an array of days; it reuses the static list methods, so a
     * day maps the same way alone or in a list.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<TimeSlot>> {

        @Override
        public List<TimeSlot> mapObject(SCRATCHJsonRootNode node) {
            return TimeSlotMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<TimeSlot> object) {
            return TimeSlotMapper.fromList(object).toString();
        }
    }

    /**
     * Follows the same pattern as the outer methods, for one hour: startTime, endTime and the two
     * flags.
     */
    public static class HourMapper {
        public static TimeSlot.Hour toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            TimeSlotImpl.HourImpl impl = new TimeSlotImpl.HourImpl();
            // Times are kept as the strings that were sent; nothing here parses or checks them.
            impl.setStartTime(jsonNode.getNullableString("startTime"));
            impl.setEndTime(jsonNode.getNullableString("endTime"));
            impl.setIsSelectable(jsonNode.getBoolean("isSelectable"));
            impl.setIsSelected(jsonNode.getBoolean("isSelected"));
            impl.applyDefaults();
            return impl;
        }

        public static List<TimeSlot.Hour> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<TimeSlot.Hour> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(TimeSlot.Hour object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(TimeSlot.Hour object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("startTime", object.startTime());
            json.setString("endTime", object.endTime());
            json.setBoolean("isSelectable", object.isSelectable());
            json.setBoolean("isSelected", object.isSelected());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<TimeSlot.Hour> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (TimeSlot.Hour object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
