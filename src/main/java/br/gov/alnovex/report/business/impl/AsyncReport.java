package br.gov.alnovex.report.business.impl;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.scheduling.annotation.Async;

/**
 * Runs the annotated report method in the background on the reportThreadPool; its Future answers
 * when the method returns.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Async("reportThreadPool")
public @interface AsyncReport {
}
