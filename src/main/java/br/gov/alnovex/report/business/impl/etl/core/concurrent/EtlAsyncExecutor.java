package br.gov.alnovex.report.business.impl.etl.core.concurrent;

import br.gov.alnovex.report.business.impl.etl.core.concurrent.exception.EtlAsyncExecutionException;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionTemplate;

/** Class responsible for execute the tasks fast and easily */
@Component
@RequiredArgsConstructor
public class EtlAsyncExecutor {

  private final ThreadPoolExecutor etlCallerThreadPool;
  private final ThreadPoolExecutor etlSmallTaskThreadPool;
  private final PlatformTransactionManager transactionManager;
  private TransactionTemplate readOnlyTransactionTemplate;

  @PostConstruct
  public void setup() {
    // The timeout is in seconds, so 20 * 60 gives each read-only transaction 1200 seconds, which
    // is 20 minutes.
    this.readOnlyTransactionTemplate = new TransactionTemplate(transactionManager);
    readOnlyTransactionTemplate.setTimeout(20 * 60);
    readOnlyTransactionTemplate.setReadOnly(true);
  }

  /**
   * Execute a supplier asynchronously with a read only transaction
   *
   * @param executor logic to be run inside the transaction
   * @return future with the supplier result
   */
  public <T> CompletableFuture<T> executeNewReadOnlyTransaction(final Supplier<T> executor) {
    return CompletableFuture.supplyAsync(
        () -> {
          TransactionStatus transaction = null;
          try {
            // The transaction is opened on the pool thread, so the supplier must do its work on
            // this same thread to run inside it.
            transaction = transactionManager.getTransaction(readOnlyTransactionTemplate);

            T result = executor.get();

            transactionManager.commit(transaction);
            return result;
          } catch (Exception e) {

            // This rolls back only if the transaction was begun and is not yet completed. A
            // failing commit may already have completed it.
            if (transaction != null && (!transaction.isCompleted())) {
              transactionManager.rollback(transaction);
            }

            // The exception is rethrown, so the returned future completes exceptionally instead of
            // holding a result.
            throw e;
          }
        },
        etlSmallTaskThreadPool);
  }

  /**
   * Process a list parallel
   *
   * @param toProcess to be process
   * @param loader logic to be apply
   * @param <T> type of element
   * @param <R> result to be connect
   * @return result of list
   */
  public <T, R> List<R> processListAsync(
      final Collection<T> toProcess, final Function<T, R> loader) {
    // Tasks are submitted outside the try block, so a rejected submission propagates without being
    // wrapped. An empty collection yields an empty list.
    final List<CompletableFuture<R>> executions =
        toProcess.stream()
            .map(
                process ->
                    CompletableFuture.supplyAsync(() -> loader.apply(process), etlCallerThreadPool))
            .collect(Collectors.toList());

    try {
      // allOf completes only when every task has finished. A single failure still surfaces only
      // after all tasks end, wrapped below.
      CompletableFuture.allOf(executions.toArray(new CompletableFuture<?>[0])).join();

      // Results keep the iteration order of toProcess, not the order in which the tasks finished.
      return executions.stream().map(CompletableFuture::join).collect(Collectors.toList());
    } catch (Exception e) {
      throw new EtlAsyncExecutionException(e);
    }
  }

  /**
   * Run runnables in a thread pool with those are more quick than create a thread and run inside
   * it. Attention when will be run jobs with this method, if the job is heavy or with large
   * operation would be better to create a thread.
   *
   * @param tasks to be run in parallel
   */
  public void runSmallTasks(final Runnable... tasks) {
    // Submission is inside the try block, so both rejections and task failures become
    // EtlAsyncExecutionException. Passing no tasks returns at once.
    try {
      final List<CompletableFuture<Void>> tasksFuture =
          Arrays.stream(tasks)
              .map(task -> CompletableFuture.runAsync(task, etlSmallTaskThreadPool))
              .collect(Collectors.toList());

      CompletableFuture.allOf(tasksFuture.toArray(new CompletableFuture<?>[0])).join();
    } catch (Exception e) {
      throw new EtlAsyncExecutionException(e);
    }
  }
}
