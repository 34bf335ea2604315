/*
 * A lambda can implement it; registerJob stores the returned future as the key's running job.
 */
package br.gov.bradebex.esus.async;

import java.util.concurrent.Future;

/**
 * A long task that the AsyncJobManager starts under a key; its future tells when it ends.
 */
public interface AsyncJob {

	Future<Boolean> start();
}
