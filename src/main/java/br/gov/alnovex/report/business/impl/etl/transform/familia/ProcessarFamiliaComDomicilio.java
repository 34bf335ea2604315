/*
 * Copies a household form's earlier families onto a newly loaded form.
 * processaFichaCadastroDomiciliar turns the incoming tuples into family keys (unit, team,
 * responsible CPF, responsible CNS) and takes the form's identity and time from the first tuple.
 * It then queries the family rows of the most recent earlier form that shares the same origin
 * form. Each of those rows goes to the validity handler at the new time. Rows whose key is not
 * already present are rebuilt as new family records and saved through the ETL context, which is
 * flushed at the end.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.ComparablePath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
@Slf4j
public class ProcessarFamiliaComDomicilio {

    /**
     * Receives each earlier family record, as a Record, together with the new form's coDimTempo;
     * it is called before the duplicate check, so skipped families also reach it.
     */
    private final ProcessarFamiliaRecordValidadeHandler processarFamiliaRecordValidadeHandler;
    /**
     * Source of the query that loads earlier families; both fields are injected through the Lombok
     * all-args constructor.
     */
    private final SQLContext sqlContext;

    /**
     * Expects every tuple to carry columns from the household form and its family rows; an empty
     * list returns without querying, saving or flushing.
     */
    public void processaFichaCadastroDomiciliar(ReportEtlContext reportEtlContext, List<Tuple> tuplesProcess) {

        // Holds the key of every family present on the new form, plus each earlier family already
        // saved in this call; equality comes from the Lombok equals over the four key fields.
        Set<FamiliaComparatorDTO> familiaComparatorDTOs = new HashSet<>();
        // Filled from the first tuple only; later tuples add keys but do not change the form
        // identity or time used by the query.
        QueryFamiliasAnterioresDTO dto = null;
        for (Tuple tuple : tuplesProcess) {

            FamiliaComparatorDTO familiaComparatorDTO = new FamiliaComparatorDTO();
            familiaComparatorDTO.setCoDimUnidadeSaude(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude));
            familiaComparatorDTO.setCoDimEquipe(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe));
            familiaComparatorDTO.setNuCpfResponsavel(tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel));
            familiaComparatorDTO.setNuCnsResponsavel(tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel));

            familiaComparatorDTOs.add(familiaComparatorDTO);

            if (dto == null) {
                dto = new QueryFamiliasAnterioresDTO();
                dto.setCoDimTempo(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo));
                dto.setCoSeqFatCadDomiciliar(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar));
                dto.setUuidFicha(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha));
                dto.setUuidFichaOrigem(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem));
            }
        }

        // Still null only when tuplesProcess was empty.
        if (dto == null) {
            return;
        }

        // Only rows at the single latest earlier time for this origin come back, so a form edited
        // several times copies from its immediate predecessor and not from older versions.
        List<RecordFamiliaDto> familiasAnteriores = carregaFamiliasDaFichaCadastroDomiciliarAnterior(dto);

        for (RecordFamiliaDto recordFamiliaDto : familiasAnteriores) {

            // Only rows that have a surrogate key are mapped to a Record and sent to the validity
            // handler; the copy below runs either way.
            if(recordFamiliaDto.coSeqFatFamilia != null){

                Record recordFamiliaRecord = ProcessarFamiliaRecordMapper.recordFamiliaDtoToRecord(recordFamiliaDto);
               Long newCoDimTempoValidade = dto.coDimTempo;
                processarFamiliaRecordValidadeHandler.handleValidade(reportEtlContext, recordFamiliaRecord, newCoDimTempoValidade);
            }

            // Built from the earlier row with the same four fields used for the new form's tuples,
            // so the same family on both forms gives equal keys.
            FamiliaComparatorDTO familiaComparatorDTO = new FamiliaComparatorDTO();
            familiaComparatorDTO.setCoDimUnidadeSaude(recordFamiliaDto.coDimUnidadeSaude);
            familiaComparatorDTO.setCoDimEquipe(recordFamiliaDto.coDimEquipe);
            familiaComparatorDTO.setNuCpfResponsavel(recordFamiliaDto.nuCpfResponsavel);
            familiaComparatorDTO.setNuCnsResponsavel(recordFamiliaDto.nuCnsResponsavel);

            // A match means the new form already lists this family, or an earlier row with the
            // same key was copied in this loop. For example, new keys {(10,7,A,null)} and earlier
            // rows (10,7,A,null) and (10,7,B,null) lead to a save of B only.
            if (familiaComparatorDTOs.contains(familiaComparatorDTO)) {
                continue;
            }
            // Added before saving, so a second earlier row with the same key is skipped on a later
            // pass.
            familiaComparatorDTOs.add(familiaComparatorDTO);

            // Combines the earlier family's data with the new form's identity and time.
            Record recordFamilia = ProcessarFamiliaRecordBuilder.buildRecordFamiliaComDomicilio(recordFamiliaDto, dto);

            ProcessarFamiliaRecordSaver.saveRecord(reportEtlContext, recordFamilia);
        }

        // Writes the validity updates and saved records held by the context; it runs only on the
        // non-empty path.
        reportEtlContext.flush();
    }

    /**
     * Builds a join of two derived tables over the family table and maps each result row into a
     * RecordFamiliaDto.
     */
    private List<RecordFamiliaDto> carregaFamiliasDaFichaCadastroDomiciliarAnterior(QueryFamiliasAnterioresDTO fichaAnteriorDto) {

        SQLSubQuery subQuery = new SQLSubQuery();
        // Projects every family column under an alias. The outer query refers to these columns by
        // alias text, so each alias here must match the name used in the matching path below.
        ListSubQuery<Tuple> subQueryId = subQuery.from(QTbFatFamilia.tbFatFamilia).list(
            QTbFatFamilia.tbFatFamilia.coSeqFatFamilia.as("coSeqFatFamilia"),
            QTbFatFamilia.tbFatFamilia.coFatCadDomFamilia.as("coFatCadDomFamilia"),
            QTbFatFamilia.tbFatFamilia.coFatCadDomiciliar.as("coFatCadDomiciliar"),
            QTbFatFamilia.tbFatFamilia.coFatCidadao.as("coFatCidadao"),
            QTbFatFamilia.tbFatFamilia.nuUuidFichaCd.as("nuUuidFichaCd"),
            QTbFatFamilia.tbFatFamilia.nuUuidFichaCdOrigem.as("nuUuidFichaCdOrigem"),
            QTbFatFamilia.tbFatFamilia.nuCpfResponsavel.as("nuCpfResponsavel"),
            QTbFatFamilia.tbFatFamilia.nuCnsResponsavel.as("nuCnsResponsavel"),
            QTbFatFamilia.tbFatFamilia.coDimMunicipio.as("coDimMunicipio"),
            QTbFatFamilia.tbFatFamilia.coDimUnidadeSaude.as("coDimUnidadeSaude"),
            QTbFatFamilia.tbFatFamilia.coDimEquipe.as("coDimEquipe"),
            QTbFatFamilia.tbFatFamilia.coDimTempo.as("coDimTempo"),
            QTbFatFamilia.tbFatFamilia.coDimTempoValidade.as("coDimTempoValidade"),
            QTbFatFamilia.tbFatFamilia.stRegistroValido.as("stRegistroValido"),
            QTbFatFamilia.tbFatFamilia.stResponsavelDeclaradoCi.as("stResponsavelDeclaradoCi"),
            QTbFatFamilia.tbFatFamilia.stResponsavelVivo.as("stResponsavelVivo"),
            QTbFatFamilia.tbFatFamilia.stResponsavelAindaReside.as("stResponsavelAindaReside"),
            QTbFatFamilia.tbFatFamilia.stFamiliaAindaReside.as("stFamiliaAindaReside"),
            QTbFatFamilia.tbFatFamilia.stComDomicilio.as("stComDomicilio"),
            QTbFatFamilia.tbFatFamilia.stResponsavelUnico.as("stResponsavelUnico")
        );

        // Most recent earlier time for each origin form
        SQLSubQuery subQueryMax = new SQLSubQuery();
        // Groups across all origins and keeps only times strictly below the new form's time. For
        // example, with origin rows at times 300, 420, 420 and a new form at 500, maxTempo is 420,
        // and both rows at 420 match in the join.
        ListSubQuery<Tuple> subQueryMaxId = subQueryMax.from(QTbFatFamilia.tbFatFamilia)
            .where(
                QTbFatFamilia.tbFatFamilia.coDimTempo.lt(fichaAnteriorDto.coDimTempo)
            )
            .groupBy(
                QTbFatFamilia.tbFatFamilia.nuUuidFichaCdOrigem
            )
            .list(
                QTbFatFamilia.tbFatFamilia.nuUuidFichaCdOrigem.as("uuIdFichaOrigem"),
                QTbFatFamilia.tbFatFamilia.coDimTempo.max().as("maxTempo")
            );

        // Untyped alias paths that name the derived tables and their columns; the string names
        // must equal the subquery aliases, or the generated SQL refers to columns that do not
        // exist.
        SimplePath<Void> P_SUB_QUERY_ID = Expressions.path(Void.class, "subQueryId");
        ComparablePath<Long> P_SUB_QUERY_ID_coSeqFatFamilia = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coSeqFatFamilia");
        ComparablePath<Long> P_SUB_QUERY_ID_coFatCadDomFamilia = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coFatCadDomFamilia");
        ComparablePath<Long> P_SUB_QUERY_ID_coFatCadDomiciliar = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coFatCadDomiciliar");
        ComparablePath<Long> P_SUB_QUERY_ID_coFatCidadao = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coFatCidadao");
        SimplePath<String> P_SUB_QUERY_ID_nuUuidFichaCd = Expressions.path(String.class, P_SUB_QUERY_ID,"nuUuidFichaCd");
        SimplePath<String> P_SUB_QUERY_ID_nuUuidFichaCdOrigem = Expressions.path(String.class, P_SUB_QUERY_ID,"nuUuidFichaCdOrigem");
        SimplePath<String> P_SUB_QUERY_ID_nuCpfResponsavel = Expressions.path(String.class, P_SUB_QUERY_ID,"nuCpfResponsavel");
        SimplePath<String> P_SUB_QUERY_ID_nuCnsResponsavel = Expressions.path(String.class, P_SUB_QUERY_ID,"nuCnsResponsavel");
        ComparablePath<Long> P_SUB_QUERY_ID_coDimMunicipio = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coDimMunicipio");
        ComparablePath<Long> P_SUB_QUERY_ID_coDimUnidadeSaude = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coDimUnidadeSaude");
        ComparablePath<Long> P_SUB_QUERY_ID_coDimEquipe = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coDimEquipe");
        ComparablePath<Long> P_SUB_QUERY_ID_coDimTempo = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coDimTempo");
        ComparablePath<Long> P_SUB_QUERY_ID_coDimTempoValidade = Expressions.comparablePath(Long.class, P_SUB_QUERY_ID,"coDimTempoValidade");
        ComparablePath<Integer> P_SUB_QUERY_ID_stRegistroValido = Expressions.comparablePath(Integer.class, P_SUB_QUERY_ID,"stRegistroValido");
        ComparablePath<Integer> P_SUB_QUERY_ID_stResponsavelDeclaradoCi = Expressions.comparablePath(Integer.class, P_SUB_QUERY_ID,"stResponsavelDeclaradoCi");
        ComparablePath<Integer> P_SUB_QUERY_ID_stResponsavelVivo = Expressions.comparablePath(Integer.class, P_SUB_QUERY_ID,"stResponsavelVivo");
        ComparablePath<Integer> P_SUB_QUERY_ID_stResponsavelAindaReside = Expressions.comparablePath(Integer.class, P_SUB_QUERY_ID,"stResponsavelAindaReside");
        ComparablePath<Integer> P_SUB_QUERY_ID_stFamiliaAindaReside = Expressions.comparablePath(Integer.class, P_SUB_QUERY_ID,"stFamiliaAindaReside");
        ComparablePath<Integer> P_SUB_QUERY_ID_stComDomicilio = Expressions.comparablePath(Integer.class, P_SUB_QUERY_ID,"stComDomicilio");
        ComparablePath<Integer> P_SUB_QUERY_ID_stResponsavelUnico = Expressions.comparablePath(Integer.class, P_SUB_QUERY_ID,"stResponsavelUnico");

        // Alias for the grouped subquery; its two column names repeat the aliases given in
        // subQueryMaxId.
        SimplePath<Void> P_SUB_QUERY_MAX = Expressions.path(Void.class, "subQueryMax");
        SimplePath<String> P_SUB_QUERY_MAX_UUID = Expressions.path(String.class, P_SUB_QUERY_MAX,"uuIdFichaOrigem");
        ComparablePath<Long> P_SUB_QUERY_MAX_TEMPO = Expressions.comparablePath(Long.class, P_SUB_QUERY_MAX,"maxTempo");

        // The join keeps family rows whose time equals the latest earlier time for their origin.
        // The where clause then limits them to the new form's origin and removes rows that belong
        // to the new form's own uuid.
        List<Tuple> list = sqlContext.newQuery()
            .from(subQueryId, P_SUB_QUERY_ID)
            .join(subQueryMaxId, P_SUB_QUERY_MAX)
            .on(
                P_SUB_QUERY_ID_nuUuidFichaCdOrigem.eq(P_SUB_QUERY_MAX_UUID)
                    .and(P_SUB_QUERY_ID_coDimTempo.eq(P_SUB_QUERY_MAX_TEMPO))
            )
            .where(
                P_SUB_QUERY_ID_nuUuidFichaCd.ne(fichaAnteriorDto.uuidFicha)
                    .and(P_SUB_QUERY_ID_nuUuidFichaCdOrigem.eq(fichaAnteriorDto.uuidFichaOrigem))
            )
            .list(P_SUB_QUERY_ID_coSeqFatFamilia,
                P_SUB_QUERY_ID_coFatCadDomFamilia,
                P_SUB_QUERY_ID_coFatCadDomiciliar,
                P_SUB_QUERY_ID_coFatCidadao,
                P_SUB_QUERY_ID_nuUuidFichaCd,
                P_SUB_QUERY_ID_nuUuidFichaCdOrigem,
                P_SUB_QUERY_ID_nuCpfResponsavel,
                P_SUB_QUERY_ID_nuCnsResponsavel,
                P_SUB_QUERY_ID_coDimMunicipio,
                P_SUB_QUERY_ID_coDimUnidadeSaude,
                P_SUB_QUERY_ID_coDimEquipe,
                P_SUB_QUERY_ID_coDimTempo,
                P_SUB_QUERY_ID_coDimTempoValidade,
                P_SUB_QUERY_ID_stRegistroValido,
                P_SUB_QUERY_ID_stResponsavelDeclaradoCi,
                P_SUB_QUERY_ID_stResponsavelVivo,
                P_SUB_QUERY_ID_stResponsavelAindaReside,
                P_SUB_QUERY_ID_stFamiliaAindaReside,
                P_SUB_QUERY_ID_stComDomicilio,
                P_SUB_QUERY_ID_stResponsavelUnico
            );

        List<RecordFamiliaDto> result = new ArrayList<>();

        // Reads each value through the same path used in the projection; a path not listed in the
        // projection would not be in the tuple.
        for (Tuple tuple : list) {

            RecordFamiliaDto dto = new RecordFamiliaDto();

            dto.coSeqFatFamilia = tuple.get(P_SUB_QUERY_ID_coSeqFatFamilia);
            dto.coFatCadDomFamilia = tuple.get(P_SUB_QUERY_ID_coFatCadDomFamilia);
            dto.coFatCadDomiciliar = tuple.get(P_SUB_QUERY_ID_coFatCadDomiciliar);
            dto.coFatCidadao = tuple.get(P_SUB_QUERY_ID_coFatCidadao);
            dto.nuUuidFichaCd = tuple.get(P_SUB_QUERY_ID_nuUuidFichaCd);
            dto.nuUuidFichaCdOrigem = tuple.get(P_SUB_QUERY_ID_nuUuidFichaCdOrigem);
            dto.nuCpfResponsavel = tuple.get(P_SUB_QUERY_ID_nuCpfResponsavel);
            dto.nuCnsResponsavel = tuple.get(P_SUB_QUERY_ID_nuCnsResponsavel);
            dto.coDimMunicipio = tuple.get(P_SUB_QUERY_ID_coDimMunicipio);
            dto.coDimUnidadeSaude = tuple.get(P_SUB_QUERY_ID_coDimUnidadeSaude);
            dto.coDimEquipe = tuple.get(P_SUB_QUERY_ID_coDimEquipe);
            dto.coDimTempo = tuple.get(P_SUB_QUERY_ID_coDimTempo);
            dto.coDimTempoValidade = tuple.get(P_SUB_QUERY_ID_coDimTempoValidade);
            dto.stRegistroValido = tuple.get(P_SUB_QUERY_ID_stRegistroValido);
            dto.stResponsavelDeclaradoCi = tuple.get(P_SUB_QUERY_ID_stResponsavelDeclaradoCi);
            dto.stResponsavelVivo = tuple.get(P_SUB_QUERY_ID_stResponsavelVivo);
            dto.stResponsavelAindaReside = tuple.get(P_SUB_QUERY_ID_stResponsavelAindaReside);
            dto.stFamiliaAindaReside = tuple.get(P_SUB_QUERY_ID_stFamiliaAindaReside);
            dto.stComDomicilio = tuple.get(P_SUB_QUERY_ID_stComDomicilio);
            dto.stResponsavelUnico = tuple.get(P_SUB_QUERY_ID_stResponsavelUnico);

            result.add(dto);
        }

        return result;
    }

    /**
     * Identity and time of the new form, filled through Lombok setters and read directly as fields
     * by the query and the main loop.
     */
    @Setter
    class QueryFamiliasAnterioresDTO {
        String uuidFichaOrigem;
        String uuidFicha;
        Long coDimTempo;
        Long coSeqFatCadDomiciliar;
    }

    /**
     * Mutable holder for one earlier family row, with one field for each projected column, filled
     * field by field from the query tuple.
     */
    class RecordFamiliaDto {
        Long coSeqFatFamilia;
        Long coFatCadDomFamilia;
        Long coFatCadDomiciliar;
        Long coFatCidadao;
        String nuUuidFichaCd;
        String nuUuidFichaCdOrigem;
        String nuCpfResponsavel;
        String nuCnsResponsavel;
        Long coDimMunicipio;
        Long coDimUnidadeSaude;
        Long coDimEquipe;
        Long coDimTempo;
        Long coDimTempoValidade;
        Integer stRegistroValido;
        Integer stResponsavelDeclaradoCi;
        Integer stResponsavelVivo;
        Integer stResponsavelAindaReside;
        Integer stFamiliaAindaReside;
        Integer stComDomicilio;
        Integer stResponsavelUnico;
    }

    /**
     * Key used for duplicate detection; the equals and hashCode generated by Lombok cover all four
     * fields, and two null values count as equal.
     */
    @Data
    class FamiliaComparatorDTO {

        Long coDimUnidadeSaude;
        Long coDimEquipe;
        String nuCnsResponsavel;
        String nuCpfResponsavel;
    }
}
