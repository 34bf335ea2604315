package br.gov.bradebex.esus;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.springframework.stereotype.Component;

/**
 * The daily sending of data to the national centre, as scheduled: the time left until it runs (0 when
 * none is scheduled). The sending subsystem schedules it; this program has none, so nothing is
 * scheduled.
 */
@Component
public class EnvioDadosScheduleManager {

	private volatile ScheduledFuture<?> agendamento;

	public long getDelay(TimeUnit unit) {
		ScheduledFuture<?> atual = agendamento;
		return atual == null || atual.isDone() ? 0 : atual.getDelay(unit);
	}
}
