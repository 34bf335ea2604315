/*
 * The Spring Boot entry point and context configuration. Component scanning over both package
 * roots also picks up EJB-annotated classes, and entities are scanned from the same roots. Three
 * fixed-size pools are exposed as beans named after their methods. The cypher key is pushed into
 * CypherString's static state when the context injects this configuration.
 */
package br.ufsc.bridge.esus.app;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.ejb.Singleton;
import javax.ejb.Stateless;

import br.gov.alnovex.report.common.api.cypherstring.CypherString;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * Starts the reporting module: scans the program's packages, registers the EJB-style beans
 * ({@code @Stateless}, {@code @Singleton}) too, runs {@code @Asynchronous} methods asynchronously and
 * defines the thread pools the services inject by name.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@EnableAsync
@EntityScan({ "br.gov", "br.ufsc" })
@ComponentScan(basePackages = { "br.gov", "br.ufsc" }, includeFilters = {
		@ComponentScan.Filter(type = FilterType.ANNOTATION, classes = { Stateless.class, Singleton.class }) })
public class EsusRelatoriosApplication {

	public static void main(String[] args) throws InterruptedException {
		SpringApplication.run(EsusRelatoriosApplication.class, args);
		// No web layer holds the process: it serves its beans until it is stopped (the shutdown hook closes the context).
		Thread.currentThread().join();
	}

	// There is no default, so the context fails to start without esus.cypher.key. The key lands in
	// static state shared by the whole JVM.
	@Value("${esus.cypher.key}")
	void setCypherKey(String key) {
		CypherString.setKey(key);
	}

	@Bean
	public ThreadPoolExecutor etlCallerThreadPool(@Value("${esus.etl.caller-threads:4}") int threads) {
		return pool(threads);
	}

	@Bean
	public ThreadPoolExecutor etlSmallTaskThreadPool(@Value("${esus.etl.small-task-threads:4}") int threads) {
		return pool(threads);
	}

	@Bean
	public ThreadPoolExecutor reportThreadPool(@Value("${esus.report.threads:4}") int threads) {
		return pool(threads);
	}

	private static ThreadPoolExecutor pool(int threads) {
		// Core equals max and the queue is unbounded, so the pool keeps exactly that many workers
		// and queues everything else. The 60-second keep-alive affects no thread, since core
		// threads don't time out by default. Spring infers shutdown as the destroy method on
		// context close.
		return new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
	}

}
