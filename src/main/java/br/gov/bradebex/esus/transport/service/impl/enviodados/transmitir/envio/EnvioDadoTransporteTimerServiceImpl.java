/*
 * Holds two shared, mutable maps and hands them out by reference, so every caller reads and writes
 * the same instances.
 */
package br.gov.bradebex.esus.transport.service.impl.enviodados.transmitir.envio;

import br.ufsc.bridge.pec.model.transmissao.Node;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

/**
 * The state of the sending to other nodes: the sending timers by name (their schedule, as text) and,
 * per destination node, whether a sending to it is running. The sending subsystem keeps these maps up
 * to date; this program has no sending of its own, so they stay as that subsystem leaves them.
 */
@Service
public class EnvioDadoTransporteTimerServiceImpl {

	/**
	 * Concurrent maps let callers on different threads update them through the getters without
	 * locking. Neither accepts a null key or value.
	 */
	private final Map<String, String> timers = new ConcurrentHashMap<>();
	private final Map<Node, Boolean> envioNodoRunning = new ConcurrentHashMap<>();

	public Map<String, String> getTimers() {
		return timers;
	}

	public Map<Node, Boolean> getEnvioNodoRunning() {
		return envioNodoRunning;
	}
}
