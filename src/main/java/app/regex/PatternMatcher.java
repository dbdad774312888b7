package app.regex;

import java.util.regex.Matcher;

import app.patterns.PatternDescription;

/**
 * Reports whether a pattern matches the input, either fully or, when partial is set, only as a
 * prefix.
 */
public final class PatternMatcher {
	public final PatternCache cache = new PatternCache(100);

	public boolean matches(CharSequence input, PatternDescription pattern, boolean partial) {
		final String regex = pattern.regex;
		// An empty regex never matches anything, not even empty input, and it is never compiled or
		// cached.
		if (regex.length() == 0) {
			return false;
		}
		final Matcher matcher = cache.getPattern(regex).matcher(input);
		// lookingAt only requires a match starting at index 0, so a failure here already rules out
		// a full match.
		final boolean lookingAt = matcher.lookingAt();
		// A prefix-only match counts when partial matches are allowed
		return lookingAt ? (matcher.matches() ? true : false || partial) : false;
	}
}
