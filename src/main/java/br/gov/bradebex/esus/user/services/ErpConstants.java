/*
 * Holds installation settings as static constants; the private constructor keeps the class from
 * being instantiated.
 */
package br.gov.bradebex.esus.user.services;

import br.ufsc.bridge.pec.backend.integration.enums.DatabaseType;

/**
 * Settings of the installation that the code reads as constants. The program runs on PostgreSQL only.
 */
public final class ErpConstants {

	public static final DatabaseType databaseType = DatabaseType.POSTGRES;

	private ErpConstants() {
	}
}
