package br.gov.bradebex.esus.transport.processor;

/**
 * A process that the processing of received transport data starts and waits for.
 */
public interface DadoTransportProcessStart {

	/**
	 * Runs the process and returns when it has ended.
	 */
	void startSynchronousProcessing(DadoTransportProcessNotify notifier);

	/**
	 * Told of the progress of a process that was started.
	 */
	interface DadoTransportProcessNotify {
	}
}
