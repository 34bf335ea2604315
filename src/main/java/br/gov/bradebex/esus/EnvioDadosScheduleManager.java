/*
 * getDelay ignores its unit and always returns 0, the value the class comment gives for nothing
 * scheduled, so callers never see a pending send.
 */
package br.gov.bradebex.esus;

import java.util.concurrent.TimeUnit;

import org.springframework.stereotype.Component;

/**
 * The daily sending of data to the national centre, as scheduled: the time left until it runs, 0 when
 * none is scheduled. The sending subsystem that schedules it is not part of this program, so nothing is
 * ever scheduled here.
 */
@Component
public class EnvioDadosScheduleManager {

	public long getDelay(TimeUnit unit) {
		return 0;
	}
}
