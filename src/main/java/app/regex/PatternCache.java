package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Compiles regexes on demand and keeps at most the given number of them, evicting the least
 * recently used one.
 */
public class PatternCache {
	public LruMap<String, Pattern> patterns;

	public PatternCache(int cacheSize) {
		patterns = new LruMap<String, Pattern>(cacheSize);
	}

	/**
	 * Compiling happens outside the lock, so two threads missing on the same regex may both
	 * compile it, and the later put replaces the earlier entry.
	 */
	public Pattern getPattern(String pattern) {
		Pattern compiledPattern;
		synchronized (patterns) {
			compiledPattern = patterns.map.get(pattern);
		}
		if (compiledPattern == null) {
			compiledPattern = Pattern.compile(pattern);
			synchronized (patterns) {
				patterns.map.put(pattern, compiledPattern);
			}
		}
		return compiledPattern;
	}

	public static class LruMap<K, V> {
		public LinkedHashMap<K, V> map;
		public int capacity;

		public LruMap(int capacity) {
			this.capacity = capacity;
			// Access-ordered map, so the eldest entry is the least recently used one
			map = new LinkedHashMap<K, V>((capacity * 4 / 3) + 1, 0.75f, true) {
				@Override
				public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
					return size() > LruMap.this.capacity;
				}
			};
		}
	}
}
