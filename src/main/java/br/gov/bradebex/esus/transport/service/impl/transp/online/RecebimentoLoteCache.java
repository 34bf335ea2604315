/*
 * Keeps one concurrent map from batch uuid to state text, returned by reference so all users of
 * the component share it.
 */
package br.gov.bradebex.esus.transport.service.impl.transp.online;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * The batches being received online, by batch uuid, with their reception state. The online reception
 * that fills it is not part of this program, so nothing fills it here.
 */
@Component
public class RecebimentoLoteCache {

	/**
	 * A ConcurrentHashMap, so neither a null uuid nor a null state can be stored.
	 */
	private final Map<String, String> recebimentoLoteCache = new ConcurrentHashMap<>();

	public Map<String, String> getRecebimentoLoteCache() {
		return recebimentoLoteCache;
	}
}
