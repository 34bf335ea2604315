/*
 * Produces a SINAN notification form, as bytes, from one print request. gerarFichaSinan copies the
 * citizen, unit, user data and attendance date into a print filter and wraps the single
 * notification in a one-element list. It hands both to the SINAN notification service. Checked
 * failures from that service are rethrown as a bad-request error that keeps the original cause.
 */
package br.ufsc.bridge.esus.integration;

import br.gov.bradebex.esus.pec.business.impl.user.sinan.SinanNotificacaoServiceImpl;
import br.gov.bradebex.esus.user.finalizaratendimento.SinanImpressaoFilter;
import br.gov.bradebex.esus.user.finalizaratendimento.detail.SinanNotificacaoRowItem;
import br.ufsc.bridge.pec.backend.integration.SinanNotificacaoIntegrationEsusService;
import br.ufsc.bridge.pec.backend.integration.model.ImpressaoFichaSinanDto;
import br.ufsc.bridge.pec.backend.security.exception.HttpBadRequest;
import br.ufsc.bridge.pec.data.exception.EntityNotFoundException;
import br.ufsc.bridge.report.exception.JasperReportException;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Primary
@Service
public class EsusSinanNotificacaoService implements SinanNotificacaoIntegrationEsusService {

    @Autowired
    private SinanNotificacaoServiceImpl sinanNotificacaoService;

    @Override
    public byte[] gerarFichaSinan(ImpressaoFichaSinanDto impressaoFichaSinanDto) {
        SinanImpressaoFilter filter = new SinanImpressaoFilter();
        filter.setCidadaoId(impressaoFichaSinanDto.getCidadaoId());
        filter.setUnidadeId(impressaoFichaSinanDto.getUnidadeId());
        filter.setUserData(impressaoFichaSinanDto.getUserData());
        
        // Date.from keeps millisecond precision. A null attendance date throws
        // NullPointerException here, and the catch below does not handle it.
        Date dataAtendimento = Date.from(impressaoFichaSinanDto.getDataAtendimento());
        filter.setDataAtendimento(dataAtendimento);

        SinanNotificacaoRowItem notificacao = new SinanNotificacaoRowItem();
        notificacao.setId(impressaoFichaSinanDto.getNotificacaoId());
        notificacao.setCid10(impressaoFichaSinanDto.getNotificacaoCid10());
        notificacao.setNomeNotificacao(impressaoFichaSinanDto.getNomeNotificacao());
        notificacao.setGrupo(impressaoFichaSinanDto.getGrupoNotificacao());

        // The loader expects a list, and a capacity of 1 matches the one notification printed per
        // call.
        List<SinanNotificacaoRowItem> notificacoes = new ArrayList<>(1);
        notificacoes.add(notificacao);

        try {
            return sinanNotificacaoService.loadImpressaoSinan(filter, notificacoes);
        } catch (T10Exception | JasperReportException | EntityNotFoundException e) {
            throw new HttpBadRequest("Erro ao gerar ficha SINAN", e);
        }
    }

}
