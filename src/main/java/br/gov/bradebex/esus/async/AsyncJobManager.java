/*
 * Tracks running jobs and subscribers in two concurrent maps keyed by any object with proper
 * equals and hashCode. registerJob reserves the key before starting the job and releases it if the
 * start fails. notify delivers a message to each subscriber of a key and isolates their failures.
 * Jobs and subscribers are independent, so a key can have subscribers before, during or after its
 * job.
 */
package br.gov.bradebex.esus.async;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.apache.commons.lang3.concurrent.ConcurrentUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Keeps the running jobs by key and the subscribers of each key's messages. A job stays registered until
 * unregisterJob is called for its key, so isRunning answers true from registerJob until then.
 */
@Component
public class AsyncJobManager {

	private static final Logger log = LoggerFactory.getLogger(AsyncJobManager.class);

	private final Map<Object, Future<Boolean>> runningJobs = new ConcurrentHashMap<>();
	private final Map<Object, List<AsyncCallback<?>>> subscribers = new ConcurrentHashMap<>();

	/**
	 * synchronized makes the contains-then-put check atomic between registering threads; the other
	 * methods use the concurrent map directly.
	 */
	public synchronized Future<Boolean> registerJob(Object key, AsyncJob job) throws JobAlreadyStartedException {
		if (runningJobs.containsKey(key)) {
			throw new JobAlreadyStartedException();
		}
		// A placeholder future is stored before start, so the key already counts as running during
		// start. A second registerJob for the same key fails, and the job can unregister itself
		// while starting.
		runningJobs.put(key, ConcurrentUtils.constantFuture(false));
		try {
			Future<Boolean> future = job.start();
			// The job may have finished and unregistered itself while it started.
			runningJobs.computeIfPresent(key, (k, v) -> future);
			return future;
		} catch (RuntimeException e) {
			runningJobs.remove(key);
			throw e;
		}
	}

	/**
	 * Registers a job whose work is started by the runnable (usually an asynchronous call); the job ends
	 * when its key is unregistered.
	 */
	public Future<Boolean> registerJob(Object key, Runnable job) throws JobAlreadyStartedException {
		// The returned future is already done with true, so it does not track the work. For
		// example, AuditoriaEventosReportAsyncService frees the key from generate's finally block.
		return registerJob(key, () -> {
			job.run();
			return ConcurrentUtils.constantFuture(true);
		});
	}

	public void unregisterJob(Object key) {
		runningJobs.remove(key);
	}

	public boolean isRunning(Object key) {
		return runningJobs.containsKey(key);
	}

	public Future<Boolean> getRunningJob(Object key) {
		return runningJobs.get(key);
	}

	public <M> AsyncJobConsumer subscribe(Object key, AsyncCallback<M> callback) {
		// A key's list stays in the map after all its callbacks close. CopyOnWriteArrayList lets
		// notify iterate while other threads subscribe or close.
		List<AsyncCallback<?>> callbacks = subscribers.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
		callbacks.add(callback);
		// Removal goes by equals and takes out one entry, so a callback added twice needs two
		// closes.
		return new AsyncJobConsumer(() -> callbacks.remove(callback));
	}

	@SuppressWarnings("unchecked")
	public <M> void notify(Object key, M message) {
		// A key without subscribers gets an empty list and nothing happens; messages sent before a
		// subscribe are not replayed to it.
		for (AsyncCallback<?> callback : subscribers.getOrDefault(key, List.of())) {
			try {
				((AsyncCallback<M>) callback).onMessage(message);
			} catch (RuntimeException e) {
				log.error("Falha ao notificar consumidor de " + key, e);
			}
		}
	}
}
