/*
 * Rebuilds report data for a selected batch of processing records in an ETL stage. process reads
 * the auxiliary ids in an inclusive range, joins them to their processing records and serialized
 * transport data, resets those records' status fields, and deletes every fact row built earlier
 * from the same ficha uuids. It then deserializes each transport, sends it by type id to a lookup
 * method that passes the CNS and CPF of each citizen it carries to the citizen dimension service,
 * and flushes the context. The reportEtlContext field ties the steps together: process creates it
 * before any lookup, and every lookup writes into it.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper.adjustment;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoTransp.tbDadoTransp;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFichas.tbFatFichas;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento.tbRelatorioProcessamento;
import static br.gov.bradebex.esus.util.transport.MTransportProcessorRequestDto.meta;
import static com.mysema.query.types.template.NumberTemplate.ONE;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTablePagedProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.service.RelatorioFatoTableService;
import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva.FichaAtividadeColetivaTransport;
import br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva.ParticipanteRowItemTransport;
import br.gov.bradebex.esus.cds.transport.dto.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.CadastroDomiciliarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.FamiliaRowTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.CadastroIndividualTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.IdentificacaoUsuarioCidadaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaTransport;
import br.gov.bradebex.esus.cds.transport.dto.consumoalimentar.FichaConsumoAlimentarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cuidadocompartilhado.CuidadoCompartilhadoTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.vcurrent.transport.dto.pec.EsusPecAtendimentoTransport;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.path.StringPath;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring component that plugs into the paged auxiliary-table processing of its base class, which
 * supplies sqlContext and calls process with id bounds.
 */
@Component
public class RelatorioReProcessamentoSeletivo extends AbstractAuxTablePagedProcessor {

    private static final Logger log = LoggerFactory.getLogger(RelatorioReProcessamentoSeletivo.class);

    /**
     * Deserializes and validates the stored transport payloads in convertToTransport.
     */
    @Autowired
    protected TransportProcessorImpl processor;

    /**
     * Gives, per transport type, the fact tables and the uuid column each one is matched on for
     * deletion.
     */
    @Autowired
    private RelatorioFatoTableService fatoTableService;

    /**
     * Receives every CNS/CPF pair found in the transports and resolves it against the citizen
     * dimension, using reportEtlContext.
     */
    @Autowired
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    /**
     * Cache context handed to each new ReportEtlContextImpl, so it is shared across the contexts
     * that process creates.
     */
    @Autowired
    private ReportEtlCachContext reportEtlCachContext;

    /**
     * Replaced at the start of the lookup phase of each process call and read by
     * adjustDocumentsAndLookup. A lookup run before process assigns it would have no context, or
     * the one from the previous call.
     */
    private ReportEtlContext reportEtlContext;

    @Override
    protected Integer getDefaultProcessamentoPageSize() {
        return 200;
    }

    @Override
    public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {

        // Maps the selected columns onto a TransportProcessorRequestDto, the input
        // convertToTransport needs.
        Select<TransportProcessorRequestDto> selectRequest = new Select<>(TransportProcessorRequestDto.class);
        selectRequest.as(tbDadoTransp.imDadoSerializado, meta.dadoSerializado);
        selectRequest.as(tbDadoTransp.tpDadoTransp, meta.tipoDadoTransp);
        // The validado flag comes from the constant 1 through QueryDslSqlHelper.isTrue, not from a
        // stored column, so every request is built with the same flag value.
        selectRequest.as(ONE, meta.validado, value -> QueryDslSqlHelper.isTrue((Integer) value));
        selectRequest.as(tbDadoTransp.nuVersaoDadoSerializado, meta.version);

        // Inner joins: an auxiliary id whose value matches no processing record, or a record with
        // no transport row, yields no tuple and is neither reset nor rebuilt. Each tuple carries
        // the record id, the ficha uuid and the request DTO.
        List<Tuple> tuples = sqlContext
                .newQuery()
                .from(tbEtlAuxiliarNumber)
                .join(tbRelatorioProcessamento)
                .on(tbEtlAuxiliarNumber.nuValorParaProcessar.eq(tbRelatorioProcessamento.coSeqRelatorioProcessamento))
                .join(tbDadoTransp)
                .on(tbRelatorioProcessamento.coDadoTransp.eq(tbDadoTransp.coSeqDadoTransp))
                .where(
                        tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber
                                .between(idMin, idMax)
                    )
                .list(
                        tbRelatorioProcessamento.coSeqRelatorioProcessamento,
                        tbDadoTransp.coUnicoFicha,
                        selectRequest
                    );

        // Groups the ficha uuids by transport type id, because the fact tables to clear depend on
        // the type. For example, tuples (type 4, uuid a), (4, b) and (2, c) give {4: [a, b], 2:
        // [c]}. Each tuple must have a non-null type, because groupingBy rejects null keys.
        Map<Long, List<String>> collectedMap = tuples.stream()
                .collect(Collectors.groupingBy(t -> t.get(selectRequest).getTipoDadoTransp(),
                        Collectors.mapping(t -> t.get(tbDadoTransp.coUnicoFicha),
                                Collectors.toList())));

        // Clears the reprocess flag, the processing date, the status and the error message of
        // every fetched record. This runs before the facts are deleted and rebuilt, so these
        // records no longer carry their earlier result.
        sqlContext.update(tbRelatorioProcessamento)
                .set(tbRelatorioProcessamento.stReprocessar, 0)
                .setNull(tbRelatorioProcessamento.dtProcessamento)
                .set(tbRelatorioProcessamento.stProcessamento, 0)
                .setNull(tbRelatorioProcessamento.dsMensagemErro)
                .where(
                        tbRelatorioProcessamento.coSeqRelatorioProcessamento
                                .in(
                                        tuples.stream()
                                                .map(t -> t.get(tbRelatorioProcessamento.coSeqRelatorioProcessamento))
                                                .collect(Collectors.toList())
                                    )
                    )
                .execute();

        // Remove the facts already generated for these fichas so they can be rebuilt
        for (Entry<Long, List<String>> entry: collectedMap.entrySet()) {

            // The map key is the type id stored with the transport, turned back into the enum that
            // allTableUuidFicha expects.
            TipoDadoTranspEnum tpDadoTransp = TipoDadoTranspEnum.getById(entry.getKey());

            // Keys are the type-specific fact tables, and each value is the column in that table
            // that holds the ficha uuid.
            Map<RelationalPath<?>, StringPath> tableUuidFicha = fatoTableService.allTableUuidFicha(tpDadoTransp);

            // The values are ficha uuids, so the general fichas fact is matched on nuUuidFicha (its
            // nuUuidDadoTransp holds the serialized data's uuid). The type-specific fact tables
            // returned by allTableUuidFicha use the uuid column given in the map.
            sqlContext.delete(tbFatFichas)
                    .where(
                            tbFatFichas.nuUuidFicha.in(entry.getValue())
                        )
                    .execute();

            // Runs one delete per table with the same uuid list as the general fichas delete
            // above.
            tableUuidFicha.forEach((table, uuidFicha) ->
                sqlContext.delete(table)
                    .where(
                            uuidFicha.in(entry.getValue())
                        )
                    .execute()
            );
        }

        // Built only after the deletions, so the lookups write into a fresh context. Each process
        // call gets its own context, while the cache context is shared between them.
        reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

        // Goes through the tuples rather than the grouped map, so each record's transport is
        // converted once, in query order.
        for (Tuple tuple: tuples) {

            // Returns null when deserialization, validation or the version check fails. That ficha
            // has already had its facts deleted and its status reset above, and it gets no lookup
            // here.
            Object transport = convertToTransport(tuple.get(selectRequest));

            if (transport != null) {

                // Read from the same request DTO used for conversion, so the type chosen for
                // dispatch matches the transport just decoded.
                Long tipoDadoTransp = tuple.get(selectRequest).getTipoDadoTransp();

                decideAndLookup(transport, tipoDadoTransp);

            }

        }

        // Writes the citizens the lookups above added.
        reportEtlContext.flush();

        return true;
    }

    /**
     * Chooses the lookup by type id and casts the transport to the class that lookup expects. An
     * id with no branch, such as 1 or 15, falls through with no lookup. A transport whose class
     * does not match the cast for its id throws ClassCastException.
     */
    private void decideAndLookup(Object transport, Long tipoDadoTransp) throws ETLException {

        // equals compares the boxed Long by value; a boxed == would compare object identity.
        if(tipoDadoTransp.equals(2L)) {

            lookupCadastroIndividual((CadastroIndividualTransport)transport);

        } else if(tipoDadoTransp.equals(3L)) {

            lookupCadastroDomiciliar((CadastroDomiciliarTransport)transport);

        } else if(tipoDadoTransp.equals(4L)) {

            lookupAtendIndividual((FichaAtendimentoIndividualMasterTransport)transport);

        } else if(tipoDadoTransp.equals(5L)) {

            lookupAtendimentoOdonto((FichaAtendimentoOdontologicoMasterTransport)transport);

        } else if(tipoDadoTransp.equals(6L)) {

            lookupAtividadeColetiva((FichaAtividadeColetivaTransport)transport);

        } else if(tipoDadoTransp.equals(7L)) {

            lookupProcedimentos((FichaProcedimentoMasterTransport)transport);

        } else if(tipoDadoTransp.equals(8L)) {

            lookupVisitaDomiciliar((FichaVisitaDomiciliarMasterTransport)transport);

        } else if(tipoDadoTransp.equals(9L)) {

            lookupPecAtendimento((EsusPecAtendimentoTransport)transport);

        } else if(tipoDadoTransp.equals(10L)) {

            lookupAtendDomiciliar((FichaAtendimentoDomiciliarMasterTransport)transport);

        } else if(tipoDadoTransp.equals(11L)) {

            lookupAvaliacaoElegibilidade((FichaAvaliacaoElegibilidadeTransport)transport);

        } else if(tipoDadoTransp.equals(12L)) {

            lookupConsumoAlimentar((FichaConsumoAlimentarTransport)transport);

        } else if(tipoDadoTransp.equals(13L)) {

            lookupZika((FichaComplementarZikaMicrocefaliaTransport)transport);

        } else if(tipoDadoTransp.equals(14L)) {

            lookupVacinacao((FichaVacinacaoMasterTransport)transport);

        } else if(tipoDadoTransp.equals(16L)) {

            lookupCuidadoCompartilhado((CuidadoCompartilhadoTransport)transport);
        }
    }

    /**
     * Turns a stored request into its transport object. Each of the three handled exceptions is
     * logged and leaves the result null; any other exception propagates to process.
     */
    private Object convertToTransport(TransportProcessorRequestDto request) {

        Object transport = null;

        try {

            // The processor decodes dadoSerializado according to its version and applies
            // validation, and the result's class depends on the transport type.
            transport = (Object) processor.processTransportMigrated(request);

        } catch (Thrift2DtoConversionException e){
            // Only this fixed message is logged; the exception itself is not.
            log.error("Erro na desserialização, verifique se todos os campos da Ficha foram preenchidos corretamente e se foi compactado utilizando TBinaryProtocol.");
        } catch (TransportValidationException e) {
            // Logs the validation error list through its toString.
            log.error(e.getErrors().toString());
        } catch (TransportVersionNotSupportedException e) {
            log.error("Erro na desserialização, versão inválida.");
        }

        return transport;
    }

    /**
     * Passes the CNS and the CPF through ETLHelper.adjustment before the dimension lookup, so
     * every caller hands over raw values straight from the transport.
     */
    private void adjustDocumentsAndLookup(String cnsCidadao, String cpfCidadao) throws ETLException {

        String cns = adjustment(cnsCidadao);
        String cpf = adjustment(cpfCidadao);

        dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, cns, cpf);
    }

    /**
     * Looks up two people from one registration, the family head first and then the citizen.
     * Nothing is looked up when the identification block is absent.
     */
    private void lookupCadastroIndividual(CadastroIndividualTransport transport)
            throws ETLException {

        IdentificacaoUsuarioCidadaoTransport identificacaoUsuarioCidadao = transport.getIdentificacaoUsuarioCidadao();

        if (identificacaoUsuarioCidadao != null) {

            adjustDocumentsAndLookup(
                    identificacaoUsuarioCidadao.getCnsResponsavelFamiliar(),
                    identificacaoUsuarioCidadao.getCpfResponsavelFamiliar()
                );

            adjustDocumentsAndLookup(
                    identificacaoUsuarioCidadao.getCnsCidadao(),
                    identificacaoUsuarioCidadao.getCpfCidadao()
                );

        }

    }

    /**
     * One lookup per family, using its responsible member's documents. A null or empty family
     * list, or a null family entry, is skipped.
     */
    private void lookupCadastroDomiciliar(CadastroDomiciliarTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getFamilias())) {

            for(FamiliaRowTransport familia: transport.getFamilias()) {

                if (Objects.nonNull(familia)) {

                    adjustDocumentsAndLookup(
                            familia.getNumeroCnsResponsavel(),
                            familia.getCpfResponsavel()
                        );

                }
            }
        }
    }

    /**
     * One lookup per individual care entry. Null entries are skipped, as is a null or empty list,
     * since CollectionUtils.isNotEmpty returns false for null.
     */
    private void lookupAtendIndividual(FichaAtendimentoIndividualMasterTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getAtendimentosIndividuais())) {

            for(FichaAtendimentoIndividualChildTransport child: transport.getAtendimentosIndividuais()) {

                if (Objects.nonNull(child)) {

                    adjustDocumentsAndLookup(
                            child.getCnsCidadao(),
                            child.getCpfCidadao()
                        );

                }
            }
        }
    }

    /**
     * One lookup per dental care entry, with the same skipping of null or empty lists and null
     * entries.
     */
    private void lookupAtendimentoOdonto(FichaAtendimentoOdontologicoMasterTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getAtendimentosOdontologicos())) {

            for(FichaAtendimentoOdontologicoChildTransport child: transport.getAtendimentosOdontologicos()) {

                if (Objects.nonNull(child)) {

                    adjustDocumentsAndLookup(
                            child.getCnsCidadao(),
                            child.getCpfCidadao()
                        );

                }
            }
        }
    }

    /**
     * One lookup per participant of the collective activity. A null participant, or a null or
     * empty list, is skipped.
     */
    private void lookupAtividadeColetiva(FichaAtividadeColetivaTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getParticipantes())) {

            for(ParticipanteRowItemTransport participante: transport.getParticipantes()) {

                if (Objects.nonNull(participante)) {

                    adjustDocumentsAndLookup(
                            participante.getCnsParticipante(),
                            participante.getCpfParticipante()
                        );
                }
            }
        }
    }

    /**
     * One lookup per procedure entry, with null entries and null or empty lists skipped.
     */
    private void lookupProcedimentos(FichaProcedimentoMasterTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getAtendProcedimentos())) {

            for(FichaProcedimentoChildTransport procedimento: transport.getAtendProcedimentos()) {

                if (Objects.nonNull(procedimento)) {

                    adjustDocumentsAndLookup(
                            procedimento.getCnsCidadao(),
                            procedimento.getCpfCidadao()
                        );

                }
            }
        }
    }

    /**
     * One lookup per home visit entry, with null entries and null or empty lists skipped.
     */
    private void lookupVisitaDomiciliar(FichaVisitaDomiciliarMasterTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getVisitasDomiciliares())) {

            for(FichaVisitaDomiciliarChildTransport child: transport.getVisitasDomiciliares()) {

                if (Objects.nonNull(child)) {

                    adjustDocumentsAndLookup(
                            child.getCnsCidadao(),
                            child.getCpfCidadao()
                        );

                }
            }
        }
    }

    /**
     * A single citizen per transport. The transport itself is non-null because process calls
     * lookups only for converted transports.
     */
    private void lookupPecAtendimento(EsusPecAtendimentoTransport transport)
            throws ETLException {

        adjustDocumentsAndLookup(
                transport.getCnsCidadao(),
                transport.getCpfCidadao()
            );

    }

    /**
     * One lookup per home care entry, with null entries and null or empty lists skipped.
     */
    private void lookupAtendDomiciliar(FichaAtendimentoDomiciliarMasterTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getAtendimentosDomiciliares())) {

            for(FichaAtendimentoDomiciliarChildTransport child: transport.getAtendimentosDomiciliares()) {

                if (Objects.nonNull(child)) {

                    adjustDocumentsAndLookup(
                            child.getCnsCidadao(),
                            child.getCpfCidadao()
                        );

                }
            }
        }
    }

    /**
     * Two lookups from one form, the caregiver first and then the citizen being assessed.
     */
    private void lookupAvaliacaoElegibilidade(FichaAvaliacaoElegibilidadeTransport transport)
            throws ETLException {

        adjustDocumentsAndLookup(
                transport.getCnsCuidador(),
                transport.getCpfCuidador()
            );

        adjustDocumentsAndLookup(
                transport.getCnsCidadao(),
                transport.getCpfCidadao()
            );

    }

    /**
     * A single lookup with the citizen's documents.
     */
    private void lookupConsumoAlimentar(FichaConsumoAlimentarTransport transport)
            throws ETLException {

        adjustDocumentsAndLookup(
                transport.getCnsCidadao(),
                transport.getCpfCidadao()
            );

    }

    /**
     * Two lookups, the family head first and then the citizen, as in lookupCadastroIndividual.
     */
    private void lookupZika(FichaComplementarZikaMicrocefaliaTransport transport)
            throws ETLException {

        adjustDocumentsAndLookup(
                transport.getCnsResponsavelFamiliar(),
                transport.getCpfResponsavelFamiliar()
            );

        adjustDocumentsAndLookup(
                transport.getCnsCidadao(),
                transport.getCpfCidadao()
            );

    }

    /**
     * One lookup per vaccination entry, with null entries and null or empty lists skipped.
     */
    private void lookupVacinacao(FichaVacinacaoMasterTransport transport)
            throws ETLException {

        if(CollectionUtils.isNotEmpty(transport.getVacinacoes())) {

            for(FichaVacinacaoChildTransport child: transport.getVacinacoes()) {

                if (Objects.nonNull(child)) {

                    adjustDocumentsAndLookup(
                            child.getCnsCidadao(),
                            child.getCpfCidadao()
                        );

                }
            }
        }
    }

    /**
     * A single lookup with the citizen's documents.
     */
    private void lookupCuidadoCompartilhado(CuidadoCompartilhadoTransport transport)
            throws ETLException {

        adjustDocumentsAndLookup(
                transport.getCnsCidadao(),
                transport.getCpfCidadao()
            );

    }

}
