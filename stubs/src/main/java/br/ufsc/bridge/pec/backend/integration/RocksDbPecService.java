package br.ufsc.bridge.pec.backend.integration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the host application's RocksDB store service. This program keeps no RocksDB store, so a
 * restart has nothing to do; it only logs that the ETL asked for it.
 */
@Service
public class RocksDbPecService {

	private static final Logger log = LoggerFactory.getLogger(RocksDbPecService.class);

	public void restartDb() {
		log.info("Sem armazenamento RocksDB neste programa: nada a reiniciar");
	}
}
