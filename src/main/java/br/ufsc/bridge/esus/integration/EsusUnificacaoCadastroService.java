/*
 * Merges citizen records by passing the master citizen id, the ids to merge into it and the acting
 * user straight to the registration-unification service. This class adds no validation, filtering
 * or transformation of its own. Null or empty collections therefore reach that service as given.
 */
package br.ufsc.bridge.esus.integration;

import br.gov.bradebex.esus.pec.business.impl.user.unificacaocadastros.UnificacaoCadastrosServiceImpl;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.integration.UnificacaoCadastroIntegrationEsusService;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Primary
@Service
public class EsusUnificacaoCadastroService implements UnificacaoCadastroIntegrationEsusService {

    @Autowired
    private UnificacaoCadastrosServiceImpl unificacaoCadastrosService;

    @Override
    public void unificaCadastros(Long coSeqCidadaoMaster, Collection<Long> coSeqCidadaos, UserPrincipal userPrincipal) {
        unificacaoCadastrosService.unificarCidadaos(coSeqCidadaoMaster, coSeqCidadaos, userPrincipal);
    }

}
