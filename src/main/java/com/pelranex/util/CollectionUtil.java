/*
 * Returns the elements of the first list that have no equal element in the second, leaving both
 * inputs untouched.
 */
package com.pelranex.util;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtil {
	
	public static <T> List<T> difference(List<T> list1, List<T> list2) {
		List<T> difference = new ArrayList<>(list1);
		difference.removeAll(list2);
		return difference;
	}
}
