/*
 * Applies the territory rules to Familia entities while a household form is processed. The
 * household step compares the stored families, keyed by responsible, with the responsibles the
 * form lists. For each listed family it then looks up, through the DAO's query factory, older
 * families of the same responsible in other households of the same CNES and INE. A separate check
 * reads the responsible's family nucleus row to see whether that person moved out. Every method
 * here only clears familiaAindaReside and never sets it back to true; the household steps collect
 * the families they touched in a set the caller passes in.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessamentoFamiliaImovelInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessamentoFamiliaInput;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;
import br.ufsc.bridge.pec.model.territorio.Familia;
import br.ufsc.bridge.pec.model.territorio.q4.QCidadaoNucleoFamiliar;
import br.ufsc.bridge.pec.model.territorio.q4.QFamilia;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * The territory rules a family is checked against when a household form or a citizen is processed.
 */
@Service
public class ProcessamentoInconsistenciasTerritorioService {

    /**
     * Used only for its query factory; both lookups read through it and nothing here writes with
     * it.
     */
    private final DAO dao;

    public ProcessamentoInconsistenciasTerritorioService(final DAO dao) {
        this.dao = dao;
    }

    /**
     * Decides which families of the household (keyed by responsible CPF/CNS) are saved: a family the form
     * lists with an identified responsible, after its responsible is made unique; and a stored family the
     * newer form no longer lists, marked as no longer residing there. A listed family without a responsible
     * cannot be found again and is not saved; it leaves the household inconsistent.
     */
    public void calcularInconsistenciasImovel(Map<String, Familia> familias, Set<Familia> familiasProntas,
                                              ProcessamentoFamiliaImovelInput input) {
        // The responsibles the form names. A family listed without one adds null or a blank
        // string, which can only match a map entry stored under that same key.
        Set<String> listados = input.getProcessamentoFamiliaInputs().stream()
                .map(ProcessamentoFamiliaInput::getCpfCnsResponsavel)
                .collect(Collectors.toSet());
        // Example: stored {"A": f1, "B": f2} and a form listing "A" and "" give f1 checked for
        // older duplicates and added, and f2 cleared and added.
        familias.forEach((cpfCns, familia) -> {
            // A stored family missing from the form stays in the result with its flag cleared, so
            // it is written as no longer residing rather than dropped.
            if (!listados.contains(cpfCns)) {
                familia.setFamiliaAindaReside(false);
                familiasProntas.add(familia);
            } else if (StringUtils.isNotBlank(cpfCns)) {
                // Older families of the same responsible elsewhere in the territory join the set
                // too, so one listed family can add several entries.
                calcularResponsavelUnico(familia, familiasProntas);
                familiasProntas.add(familia);
            }
        });
    }

    /**
     * A family no longer resides in its household once its responsible moved out: the responsible's
     * family nucleus row in the family's territory says so.
     */
    public void calcularStatusResponsavelFamilia(Familia familia) {
        // Without a responsible, CNES or INE there is no row to match, so the flag stays as it is.
        if (StringUtils.isBlank(familia.getCpfCnsResponsavel()) || familia.getCnes() == null || familia.getIne() == null) {
            return;
        }
        QCidadaoNucleoFamiliar nucleo = QCidadaoNucleoFamiliar.cidadaoNucleoFamiliar;
        // The family stores either a CPF or a CNS, so both columns of the citizen are compared.
        // Only the row where that citizen is the responsible in this family's CNES and INE counts.
        // fetchFirst gives null when no row matches, and with no ordering given, which of several
        // rows comes back is up to the database.
        Boolean mudouSe = dao.queryFactory().select(nucleo.mudouSe).from(nucleo)
                .join(QCidadao.cidadao).on(QCidadao.cidadao.id.eq(nucleo.cidadaoId))
                .where(QCidadao.cidadao.cpf.eq(familia.getCpfCnsResponsavel())
                        .or(QCidadao.cidadao.cns.eq(familia.getCpfCnsResponsavel())))
                .where(nucleo.isResponsavel.isTrue(), nucleo.cnes.eq(familia.getCnes()), nucleo.ine.eq(familia.getIne()))
                .fetchFirst();
        // A null result, from no row or a null mudouSe, counts as not moved; the flag is never set
        // to true here.
        if (Boolean.TRUE.equals(mudouSe)) {
            familia.setFamiliaAindaReside(false);
        }
    }

    /**
     * A responsible heads one family per territory: the older families of the same responsible, in the
     * same CNES and INE but in other households, no longer reside there. They are added to the given set.
     */
    public void calcularResponsavelUnico(Familia familia, Set<Familia> familiasModificadas) {
        // Each of these values feeds a condition of the query below; if any is missing, nothing is
        // searched and the set is left unchanged.
        if (StringUtils.isBlank(familia.getCpfCnsResponsavel()) || familia.getDomicilio() == null
                || familia.getDataAtualizacaoFcd() == null || familia.getCnes() == null || familia.getIne() == null) {
            return;
        }
        QFamilia outra = QFamilia.familia;
        // Example: the family is in household 5 with form date day 10. A family of the same
        // responsible, CNES and INE in household 7, dated day 3 and still residing, is returned.
        // One in household 7 dated day 10 is not, because the date must be strictly earlier, and
        // none in household 5 is.
        List<Familia> antigas = dao.queryFactory().selectFrom(outra)
                .where(outra.cpfCnsResponsavel.eq(familia.getCpfCnsResponsavel()),
                        outra.cnes.eq(familia.getCnes()),
                        outra.ine.eq(familia.getIne()),
                        outra.domicilio().id.ne(familia.getDomicilio().getId()),
                        outra.dataAtualizacaoFcd.lt(familia.getDataAtualizacaoFcd()),
                        outra.familiaAindaReside.isTrue())
                .fetch();
        // Each older family is cleared in memory and added to the caller's set; with no match the
        // set is unchanged.
        antigas.forEach(antiga -> {
            antiga.setFamiliaAindaReside(false);
            familiasModificadas.add(antiga);
        });
    }
}
