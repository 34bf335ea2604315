/*
 * The single category, printed in brackets at the start of a statistics line.
 */
package br.gov.braretro.common.userstatistics;

/**
 * The area a statistics line belongs to; it leads the line.
 */
public enum LogStatisticsCategory {
	ETL
}
