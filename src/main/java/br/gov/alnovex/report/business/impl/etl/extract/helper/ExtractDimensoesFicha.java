/*
 * Shared helpers that form extracts call while filling a fact Record. lotacao turns a
 * LotacaoFicha's four codes into dimension keys and sets them on whatever columns the caller
 * names. fatoFichas copies a ficha's identity into a FatoFichasDTO and has FatoFichasServiceImpl
 * write its row. The static methods convert nullable values for Record columns. The injected
 * services are the only state and nothing is kept between calls, so the methods may be called in
 * any order.
 */
package br.gov.alnovex.report.business.impl.etl.extract.helper;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.business.impl.etl.fato.fichas.FatoFichasServiceImpl;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.pec.model.common.EnumId;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Path;
import com.mysema.query.types.path.NumberPath;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import org.springframework.stereotype.Component;

/**
 * What every form extract writes alike: the dimension keys of the professional's lotação, the
 * general fichas row, the 0/1 flags of a multiple-choice answer and the citizen's CNS and CPF.
 */
@Component
public class ExtractDimensoesFicha {

    @Inject
    private DimensaoProfissionalService dimensaoProfissionalService;

    @Inject
    private DimensaoCboService dimensaoCboService;

    @Inject
    private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;

    @Inject
    private DimensaoEquipeService dimensaoEquipeService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

    @Inject
    private FatoFichasServiceImpl fatoFichasService;

    /**
     * Each code goes to its own dimension service, and the returned key is set on the column
     * passed for it, so one method serves every fact table whatever its column names. If a lookup
     * throws ETLException, the columns set before it stay filled in the record.
     */
    public void lotacao(ReportEtlContext reportEtlContext, Record record, LotacaoFicha lotacao, NumberPath<Long> profissional,
            NumberPath<Long> cbo, NumberPath<Long> unidadeSaude, NumberPath<Long> equipe) throws ETLException {
        record.set(profissional, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, lotacao.getCnsProfissional()));
        record.set(cbo, dimensaoCboService.lookupOrInsert(reportEtlContext, lotacao.getCboProfissional()));
        record.set(unidadeSaude, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, lotacao.getCnes()));
        record.set(equipe, dimensaoEquipeService.lookupOrInsert(reportEtlContext, lotacao.getIne()));
    }

    public void fatoFichas(ReportEtlContext reportEtlContext, LotacaoFicha lotacao, String codigoIbgeMunicipio, Date data,
            Long tipoFicha, Long tipoOrigemDadoTransp, Integer cdsTipoOrigem, String uuidFicha, String uuidDadoTransp)
            throws ETLException {
        // Only CNES and INE come from the lotação; the professional's CNS and CBO play no part in
        // the general fichas row.
        FatoFichasServiceImpl.FatoFichasDTO dto = new FatoFichasServiceImpl.FatoFichasDTO();
        dto.setCodigoIbgeMunicipio(codigoIbgeMunicipio);
        dto.setCnes(lotacao.getCnes());
        dto.setIne(lotacao.getIne());
        dto.setTipoFicha(tipoFicha);
        dto.setTipoOrigemDadoTransp(tipoOrigemDadoTransp);
        dto.setCdsTipoOrigem(cdsTipoOrigem);
        dto.setUuidFicha(uuidFicha);
        dto.setUuidDadoTransp(uuidDadoTransp);
        dto.setData(data);
        fatoFichasService.load(reportEtlContext, dto);
    }

    /**
     * The time key of a day code (yyyymmdd), or null when there is none.
     */
    public Long tempo(ReportEtlContext reportEtlContext, Long codigoDia) throws ETLException {
        // A null code returns null without calling the time service, so the column stays null.
        return codigoDia == null ? null : dimensaoTempoService.lookup(reportEtlContext, codigoDia);
    }

    /**
     * 1 when the option is among the marked ones, else 0 (also when nothing was marked).
     */
    public static Integer marcado(Collection<Long> marcados, EnumId<Long> opcao) {
        // opcao.getId() is only evaluated when marcados is non-null, so a null list yields 0 even
        // for a null option; the id is matched with contains, that is by equals.
        return QueryDslSqlHelper.booleanExpressionNoNull(marcados != null && marcados.contains(opcao.getId()));
    }

    /**
     * Sets the 0/1 flag of every option in colunas, whose values are the flag columns' property names in table.
     */
    @SuppressWarnings("unchecked")
    public static void marcar(Record record, RelationalPath<?> table, List<Long> marcados, Map<EnumId<Long>, String> colunas) {
        // Each entry is matched against table.getColumns() by metadata name, one scan per entry. A
        // name that matches no column makes get() throw NoSuchElementException, and the flags set
        // so far stay in the record. The unchecked cast relies on the flag columns holding
        // Integer, the type marcado returns.
        for (Map.Entry<EnumId<Long>, String> coluna : colunas.entrySet()) {
            Path<Integer> path = (Path<Integer>) table.getColumns().stream()
                    .filter(column -> column.getMetadata().getName().equals(coluna.getValue())).findFirst().get();
            record.set(path, marcado(marcados, coluna.getKey()));
        }
    }

    public static Integer codigo(Long codigo) {
        // intValue narrows without a check: 2147483648 becomes -2147483648. Null stays null.
        return codigo == null ? null : codigo.intValue();
    }

    public static Timestamp timestamp(Date data) {
        // Keeps the same milliseconds since the epoch, time of day included; null stays null.
        return data == null ? null : new Timestamp(data.getTime());
    }

    /**
     * The citizen's CNS, or the zero-filled value by which the ETL and the reports know "no CNS".
     */
    public static String cns(String cns) {
        // isBlank also catches empty and whitespace-only values; any other value is returned as
        // given, untrimmed.
        return StringUtils.isBlank(cns) ? "0              " : cns;
    }

    /**
     * The citizen's CPF, or the zero-filled value by which the ETL and the reports know "no CPF".
     */
    public static String cpf(String cpf) {
        // Same rule as cns: a blank CPF becomes the placeholder, and any other value passes
        // through untrimmed.
        return StringUtils.isBlank(cpf) ? "0          " : cpf;
    }

}
