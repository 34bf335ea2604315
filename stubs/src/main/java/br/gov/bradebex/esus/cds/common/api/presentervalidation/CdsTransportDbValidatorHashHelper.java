package br.gov.bradebex.esus.cds.common.api.presentervalidation;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the host application's validator of incoming forms, which keeps the professionals' CNS and
 * CPF in memory. This program receives and validates no incoming forms, so there is nothing to refresh.
 */
@Component
public class CdsTransportDbValidatorHashHelper {

	public void refreshProfissionalCnsCpf() {
		// no incoming form validation in this program
	}
}
