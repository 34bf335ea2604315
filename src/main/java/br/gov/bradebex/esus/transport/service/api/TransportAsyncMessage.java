/*
 * Immutable message. Lombok generates the getters (isRefresh and isError for the booleans),
 * toString, and a constructor taking params, refresh and error in that order.
 */
package br.gov.bradebex.esus.transport.service.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * The end of a batch generation for sending: what it was asked for (params), whether the screens
 * should refresh, and whether it failed.
 */
@Getter
@ToString
@AllArgsConstructor
public class TransportAsyncMessage {

	private final Object params;
	private final boolean refresh;
	private final boolean error;
}
