/*
 * Two constants with no data of their own.
 */
package br.ufsc.bridge.pec.backend.integration.enums;

/**
 * The database engines the SQL of the program knows.
 */
public enum DatabaseType {
	ORACLE,
	POSTGRES
}
