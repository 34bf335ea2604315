/*
 * Wraps a Supplier and returns its result unchanged, logging the elapsed time afterwards.
 */
package br.ufsc.bridge.pec.backend.app.config.graflux.service;

import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Measures how long a named piece of work takes and logs it at debug level.
 */
@Service
public class InstrumentationService {

	private static final Logger log = LoggerFactory.getLogger(InstrumentationService.class);

	public <T> T executeMeasuring(String name, Supplier<T> work) {
		long start = System.nanoTime();
		try {
			return work.get();
		} finally {
			// This runs in finally, so the time is logged even when the work throws. Integer
			// division truncates, so 1,999,999 ns logs as 1 ms.
			log.debug("{} levou {} ms", name, (System.nanoTime() - start) / 1000000);
		}
	}
}
