/*
 * Builds a statistics line through a fluent chain. log starts a Line, category and addGroup set
 * its prefix and path, values().put adds named values, end returns to the Line, and logger writes
 * it. Nothing is written until logger is called.
 */
package br.gov.braretro.common.userstatistics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Writes one statistics line per call chain, at debug level of the caller's logger:
 * {@code [ETL] group/group process=... elapsed_time=...}.
 */
public class LogStatisticsHelper {

	public static final LogStatisticsHelper logStatistics = new LogStatisticsHelper();

	/**
	 * Lets callers skip gathering values when debug is off, since the line is written only at
	 * debug level.
	 */
	public boolean isEnabled(Logger logger) {
		return logger.isDebugEnabled();
	}

	public Line log(Logger logger) {
		return new Line(logger);
	}

	public static class Line {

		private final Logger logger;
		private LogStatisticsCategory category;
		private final List<String> groups = new ArrayList<>();
		private final Map<String, Object> values = new LinkedHashMap<>();

		Line(Logger logger) {
			this.logger = logger;
		}

		public Line category(LogStatisticsCategory category) {
			this.category = category;
			return this;
		}

		public Line addGroup(String group) {
			groups.add(group);
			return this;
		}

		public Values values() {
			return new Values();
		}

		public void logger() {
			// Groups are joined with '/', and values print as a map in insertion order. A category
			// never set prints as null.
			logger.debug("[{}] {} {}", category, String.join("/", groups), values);
		}

		public class Values {

			public Values put(String name, Object value) {
				values.put(name, value);
				return this;
			}

			public Line end() {
				return Line.this;
			}
		}
	}
}
