/*
 * Copies a string-keyed map into a TreeMap ordered by String.compareTo, giving keys in ascending
 * lexicographic order.
 */
package com.zenrezo.dlgame.disobedience;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SortedMapUtil {

	/**
	 * 对map中的key，按照字典序（相当于A-Z）进行升序排列，并返回一个SortedMap
	 *
	 * @return 返回按字典序升序排列后的SortedMap
	 */
	public static Map<String, Object> toSortedMap(Map<String, Object> map) {
		// Null or empty input yields null rather than an empty map.
		if (map != null && !map.isEmpty()) {
			Comparator<String> cpr = new KeyComparator();
			Map<String, Object> map2 = new TreeMap<>(cpr);
			map2.putAll(map);
			return map2;
		} else {
			return null;
		}
	}

	static class KeyComparator implements Comparator<String> {

		@Override
		public int compare(String s1, String s2) {
			// Compares by UTF-16 code unit, so uppercase sorts before lowercase: "Z" precedes "a".
			return s1.compareTo(s2);
		}

	}

}
