/*
 * Builds a lookup from procedure codes to report entries and answers report queries from it. Each
 * entry holds a description and a list of equivalent codes. The private constructor fills the map
 * from the hard-coded entry list, and the public queries in this class only read that map.
 * findByCodigo and mappedCodesByCodigo resolve a single code to its entry. The group methods take
 * code lists from ProcedimentoDbEnum and either expand each code to all codes of its entry or
 * return the enum codes unchanged. Collective-activity codes are kept outside the map and reach
 * callers only through procedimentosAll and their own getters.
 */
package br.gov.alnovex.report.business.impl.etl;

import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
    Cada procedimento do relatório está associado a um ou mais códigos; todos os códigos de uma entrada apontam para a
    mesma descrição e o primeiro código da lista é o que representa o procedimento no relatório.
    Os procedimentos de atividade coletiva ficam em listas separadas.
 */

public class RelatorioProcedimentosMapping {

    /**
     * Two-character group values; each ten-digit code in this class begins with one of them, for
     * example "0101010010" begins with "01" and "0307020010" begins with "03".
     */
    public static final String GRUPO_PROCEDIMENTO_1_ACOES_PREVENCAO_SAUDE = "01";
    public static final String GRUPO_PROCEDIMENTO_2_PROCEDIMENTOS_FINALIDADE_DIAGNOSTICA = "02";
    public static final String GRUPO_PROCEDIMENTO_3_PROCEDIMENTOS_CLINICOS = "03";
    public static final String GRUPO_PROCEDIMENTO_4_PROCEDIMENTOS_CIRURGICOS = "04";
    public static final String GRUPO_PROCEDIMENTO_5_TRANSPLANTE_ORGAOS = "05";
    public static final String GRUPO_PROCEDIMENTO_6_MEDICAMENTOS = "06";
    public static final String GRUPO_PROCEDIMENTO_7_PROTESES = "07";
    public static final String GRUPO_PROCEDIMENTO_8_ACOES_COMPLEMENTARES_SAUDE = "08";

    /**
     * Kept outside the map, so findByCodigo returns null for these codes. "0101050038" also
     * appears in the active list below, so it occurs twice when procedimentosAll joins both lists.
     */
    private static final Collection<String> ATIVIDADE_COLETIVA_OUTROS_PROCEDIMENTOS_INATIVOS = Arrays.asList(
            "0101010044",
            "0101010052",
            "0101010060",
            "0101010079",
            "0101010087",
            "0101050038"
    );

    /**
     * Some of these codes, such as "0101020082", are also map keys, where they resolve to an
     * individual procedure entry.
     */
    private static final Collection<String> ATIVIDADE_COLETIVA_OUTROS_PROCEDIMENTOS = Arrays.asList(
            "0101010010",
            "0101010028",
            "0101010036",
            "0101010095",
            "0101010109",
            "0101020015",
            "0101020023",
            "0101020031",
            "0101020040",
            "0101020082",
            "0101020112",
            "0101040032",
            "0101040040",
            "0101050011",
            "0101050020",
            "0101050038",
            "0101050046",
            "0101050054",
            "0101050062",
            "0101050070",
            "0101050089",
            "0101050100",
            "0101050119",
            "0101050127",
            "0101050135",
            "0102010056",
            "0102010501",
            "0102010510",
            "0102020027",
            "0102020078",
            "0301080275",
            "0301080283",
            "0307010074"
    );

    /**
     * Called from the static instance initializer. The map field has an initializer, and Java runs
     * instance field initializers before the constructor body even when the field is declared
     * further down, so index does not see a null map.
     */
    private RelatorioProcedimentosMapping() {
        index(mapping());
    }

    /**
     * Created during class initialization; the static lists declared above are already set by
     * then. The field is not final, so getInstance returns whatever it holds at the time of the
     * call.
     */
    public static RelatorioProcedimentosMapping instance = new RelatorioProcedimentosMapping();

    /**
     * Value built by findByCodigo. A new object is created on every call, so setting its fields
     * does not change the map.
     */
    public static class RelatorioProcedimento {
        String codigo;
        String descricao;

        public String getCodigo() {
            return codigo;
        }

        public String getDescricao() {
            return descricao;
        }

        public void setCodigo(final String codigo) {
            this.codigo = codigo;
        }

        public void setDescricao(final String descricao) {
            this.descricao = descricao;
        }
    }

    /**
     * Entries in report order. findByCodigo reports the first code of each list, so an entry with
     * a single code reports that code itself. When a code appears in more than one entry, index
     * keeps the later entry for it.
     */
    private List<DTO> mapping() {
        LinkedList<DTO> list = new LinkedList<>();

        list.add(new DTO("Acesso à polpa dentária e medicação (por dente)", Arrays.asList("ABPO001", "0307020010")));
        list.add(new DTO("Adaptação de prótese dentária", Arrays.asList("ABPO002", "0307040143")));
        list.add(new DTO("Aplicação de cariostático (por dente)", Arrays.asList("ABPO003", "0101020058")));
        list.add(new DTO("Aplicação de selante (por dente)", Arrays.asList("ABPO004", "0101020066")));
        list.add(new DTO("Aplicação tópica de flúor (individual por sessão)", Arrays.asList("ABPO005", "0101020074")));
        list.add(new DTO("Capeamento pulpar", Arrays.asList("ABPO006", "0307010015")));
        list.add(new DTO("Cimentação de prótese dentária", Arrays.asList("ABPO007", "0307040135")));
        list.add(new DTO("Curativo de demora com ou sem preparo biomecânico", Arrays.asList("ABPO008", "0307020029")));
        list.add(new DTO("Drenagem de abscesso", Arrays.asList("ABPG008", "0401010031")));
        list.add(new DTO("Evidenciação de placa bacteriana", Arrays.asList("ABPO010", "0101020082")));
        list.add(new DTO("Exodontia de dente decíduo", Arrays.asList("ABPO011", "0414020120")));
        list.add(new DTO("Exodontia de dente permanente", Arrays.asList("ABPO012", "0414020138")));
        list.add(new DTO("Instalação de prótese dentária", Arrays.asList("ABPO013", "0307040160")));
        list.add(new DTO("Moldagem dentogengival para construção de prótese dentária", Arrays.asList("ABPO014", "0307040070")));
        list.add(new DTO("Orientação de higiene bucal", Arrays.asList("ABPO015", "0101020104")));
        list.add(new DTO("Profilaxia / Remoção da placa bacteriana", Arrays.asList("ABPO016", "0307030040")));
        list.add(new DTO("Pulpotomia dentária", Arrays.asList("ABPO017", "0307020070")));
        list.add(new DTO("Radiografia interproximal (bite wing)", Collections.singletonList("0204010217")));
        list.add(new DTO("Radiografia periapical", Collections.singletonList("0204010225")));
        list.add(new DTO("Radiografia periapical / interproximal", Arrays.asList("ABPO018", "0204010187")));
        // Three codes share one entry, so looking up "0307030016" or "0307030059" reports code
        // "ABPO019" with this description.
        list.add(new DTO("Raspagem alisamento e polimento supragengivais (por sextante)", Arrays.asList("ABPO019", "0307030016", "0307030059")));
        list.add(new DTO("Raspagem alisamento subgengivais (por sextante)", Arrays.asList("ABPO020", "0307030024")));
        list.add(new DTO("Restauração de dente decíduo", Arrays.asList("ABPO021", "0307010023")));
        list.add(new DTO("Restauração de dente permanente anterior com resina composta", Arrays.asList("ABPO022", "0307010031")));
        // Single-code entry: findByCodigo("0307010120") reports "0307010120" itself, while the
        // next entry reports "ABPO023" when given "0307010040".
        list.add(new DTO("Restauração de dente permanente posterior com resina composta", Collections.singletonList("0307010120")));
        list.add(new DTO("Restauração de dente permanente posterior", Arrays.asList("ABPO023", "0307010040")));
        list.add(new DTO("Selamento provisório de cavidade dentária", Arrays.asList("ABPO025", "0101020090")));
        list.add(new DTO("Tratamento de alveolite", Arrays.asList("ABPO026", "0414020383")));
        list.add(new DTO("Ulotomia / Ulectomia", Arrays.asList("ABPO027", "0414020405")));
        list.add(new DTO("Acupuntura com inserção de agulhas", Arrays.asList("ABPG001", "0309050022")));
        list.add(new DTO("Administração de vitamina A", Arrays.asList("ABPG002", "0101040059")));
        list.add(new DTO("Cateterismo vesical de alívio", Arrays.asList("ABPG003", "0301100047")));
        list.add(new DTO("Cauterização química de pequenas lesões", Arrays.asList("ABPG004", "0303080019")));
        list.add(new DTO("Cirurgia de unha (cantoplastia)", Arrays.asList("ABPG005", "0401020177")));
        list.add(new DTO("Cuidado de estomas", Arrays.asList("ABPG006", "0301100063")));
        list.add(new DTO("Curativo especial", Arrays.asList("ABPG007", "0301100276")));
        list.add(new DTO("Drenagem de abscesso", Arrays.asList("ABPG008", "0401010031")));
        list.add(new DTO("Coleta de citopatológico de colo uterino", Arrays.asList("ABPG010", "0201020033")));
        list.add(new DTO("Exame do pé diabético", Arrays.asList("ABPG011", "0301040095")));
        list.add(new DTO("Exérese / Biópsia / Punção de tumores superficiais de pele", Arrays.asList("ABPG012", "0401010074")));
        list.add(new DTO("Exame de fundo de olho (Fundoscopia)", Arrays.asList("ABPG013", "0211060100")));
        list.add(new DTO("Infiltração em cavidade sinovial", Arrays.asList("ABPG014", "0303090030")));
        list.add(new DTO("Remoção de corpo estranho da cavidade auditiva e nasal", Arrays.asList("ABPG015", "0404010300")));
        list.add(new DTO("Remoção de corpo estranho subcutâneo", Arrays.asList("ABPG016", "0401010112")));
        list.add(new DTO("Retirada de cerume", Arrays.asList("ABPG017", "0404010270")));
        list.add(new DTO("Retirada de pontos de cirurgias básicas (por paciente)", Arrays.asList("ABPG018", "0301100152")));
        list.add(new DTO("Sutura simples", Arrays.asList("ABPG019", "0401010066")));
        list.add(new DTO("Triagem oftalmológica", Arrays.asList("ABPG020", "0211060275")));
        list.add(new DTO("Tamponamento de epistaxe", Arrays.asList("ABPG021", "0404010342")));

        // Vias de administração de medicamentos
        list.add(new DTO("Oral", Arrays.asList("ABPG027", "0301100217")));
        list.add(new DTO("Intramuscular", Arrays.asList("ABPG028", "0301100209")));
        list.add(new DTO("Endovenosa", Arrays.asList("ABPG029", "0301100195")));
        list.add(new DTO("Inalação / Nebulização", Arrays.asList("ABPG030", "0301100101")));
        list.add(new DTO("Tópica", Arrays.asList("ABPG031", "0301100233")));
        list.add(new DTO("Penicilina para tratamento de sífilis", Arrays.asList("ABPG032", "0301100241")));
        list.add(new DTO("Subcutânea (SC)", Arrays.asList("ABPG041", "0301100225")));

        list.add(new DTO("Colesterol total", Arrays.asList("ABEX002", "0202010295")));
        list.add(new DTO("Creatinina", Arrays.asList("ABEX003", "0202010317")));
        list.add(new DTO("EAS / EQU", Arrays.asList("ABEX027", "0202050017")));
        list.add(new DTO("Eletrocardiograma", Arrays.asList("ABEX004", "0211020036")));
        list.add(new DTO("Eletroforese de hemoglobina", Arrays.asList("ABEX030", "0202020355")));
        list.add(new DTO("Espirometria", Arrays.asList("ABEX005", "0211080055")));
        list.add(new DTO("Exame de escarro", Arrays.asList("ABEX006", "0202080110")));
        list.add(new DTO("Glicemia", Arrays.asList("ABEX026", "0202010473")));
        list.add(new DTO("HDL", Arrays.asList("ABEX007", "0202010279")));
        list.add(new DTO("Hemoglobina glicada", Arrays.asList("ABEX008", "0202010503")));
        list.add(new DTO("Hemograma", Arrays.asList("ABEX028", "0202020380")));
        list.add(new DTO("LDL", Arrays.asList("ABEX009", "0202010287")));
        list.add(new DTO("Retinografia / Fundo de olho com oftalmologista", Arrays.asList("ABEX013")));
        list.add(new DTO("Sorologia de Hepatite B", Arrays.asList("0202030636")));
        list.add(new DTO("Sorologia de Hepatite C", Arrays.asList("0202030679")));
        list.add(new DTO("Sorologia de Hepatite D", Arrays.asList("0202030687")));
        list.add(new DTO("Sorologia de sífilis (VDRL)", Arrays.asList("ABEX019", "0202031110")));
        list.add(new DTO("Sorologia para dengue", Arrays.asList("ABEX016", "0202030903")));
        list.add(new DTO("Sorologia para HIV", Arrays.asList("ABEX018", "0202030300")));
        list.add(new DTO("Teste indireto de antiglobulina humana (TIA)", Arrays.asList("ABEX031", "0202120090")));
        list.add(new DTO("Teste da orelhinha (EOA)", Arrays.asList("ABEX020", "0211070149")));
        list.add(new DTO("Teste de gravidez", Arrays.asList("ABEX023", "0202060217")));
        list.add(new DTO("Teste do olhinho (TRV)", Arrays.asList("ABEX022")));
        list.add(new DTO("Teste do pezinho", Arrays.asList("ABEX021", "0202110052")));
        list.add(new DTO("Ultrassonografia obstétrica", Arrays.asList("ABEX024", "0205020143")));
        list.add(new DTO("Urocultura", Arrays.asList("ABEX029", "0202080080")));

        list.add(new DTO("De gravidez", Arrays.asList("ABPG022", "0214010066")));
        list.add(new DTO("Dosagem de proteinúria", Arrays.asList("ABPG040", "0214010155")));
        list.add(new DTO("Para HIV", Arrays.asList("ABPG024", "0214010058")));
        list.add(new DTO("Para hepatite C", Arrays.asList("ABPG025", "0214010090")));
        list.add(new DTO("Para sífilis", Arrays.asList("ABPG026", "0214010074")));

        list.add(new DTO(
                "Acompanhamento de paciente em reabilitação em comunicação alternativa",
                Arrays.asList("0301070024")
        ));
        list.add(new DTO(
                "Antibioticoterapia parenteral",
                Arrays.asList("0301050082")
        ));
        list.add(new DTO(
                "Atendimento / Acompanhamento de paciente em reabilitação do desenvolvimento neuropsicomotor",
                Arrays.asList("0301070075")
        ));
        list.add(new DTO(
                "Atendimento fisioterapêutico em paciente com transtorno respiratório sem complicações sistêmicas",
                Arrays.asList("0302040021")
        ));
        list.add(new DTO(
                "Atendimento médico com finalidade de atestar óbito",
                Arrays.asList("0301050090")
        ));
        list.add(new DTO(
                "Atendimento / Acompanhamento em reabilitação nas múltiplas deficiências",
                Arrays.asList("0301070067")
        ));
        list.add(new DTO(
                "Cateterismo vesical de demora",
                Arrays.asList("0301100055")
        ));
        list.add(new DTO(
                "Coleta de material para exame laboratorial",
                Arrays.asList("0201020041")
        ));
        list.add(new DTO(
                "Cuidados com traqueostomia",
                Arrays.asList("0301100071")
        ));
        list.add(new DTO(
                "Enema",
                Arrays.asList("0301100098")
        ));
        list.add(new DTO(
                "Oxigenoterapia",
                Arrays.asList("0301100144")
        ));
        list.add(new DTO(
                "Sondagem gástrica",
                Arrays.asList("0301100179")
        ));
        list.add(new DTO(
                "Terapia de reidratação oral",
                Arrays.asList("0301100187")
        ));
        list.add(new DTO(
                "Terapia de reidratação parenteral",
                Arrays.asList("0301050120")
        ));
        list.add(new DTO(
                "Terapia fonoaudiológica individual",
                Arrays.asList("0301070113")
        ));
        list.add(new DTO(
                "Tratamento de traumatismos de localização especificada / não especificada",
                Arrays.asList("0308010019")
        ));
        list.add(new DTO(
                "Tratamento em reabilitação",
                Arrays.asList("0303190019")
        ));


        // Entries without a description: their codes are still map keys and are expanded by the
        // group methods, but findByCodigo returns a result whose descricao is null.
        list.add(new DTO(null, Arrays.asList("ABEX010", "0204030188")));
        list.add(new DTO(null, Arrays.asList("ABEX001", "0203010019")));
        list.add(new DTO(null, Arrays.asList("ABEX011", "0204030030")));
        list.add(new DTO(null, Arrays.asList("ABEX025", "0205020151")));
        list.add(new DTO(null, Arrays.asList("ABEX017", "0213010380")));

        list.add(new DTO(null, Arrays.asList("ABPG033", "0301100039")));

        list.add(new DTO(null, Arrays.asList("ABEX014", "0211060178")));
        list.add(new DTO(null, Arrays.asList("ABEX015", "0211060186")));

        return list;
    }

    /**
     * Maps every code of every entry to that entry, so all codes of one entry share the same DTO
     * object. Because put overwrites, a code listed twice ends up pointing at the later entry.
     */
    private void index(List<DTO> mapping) {
        for (DTO dto : mapping) {
            for (String codigo : dto.codigos) {
                map.put(codigo, dto);
            }
        }
    }

    /**
     * Within this class, filled only by index during construction. Its keys are the codes from
     * mapping(), not the collective-activity lists.
     */
    Map<String, DTO> map = new HashMap<>();

    /**
     * Resolves any code of an entry to that entry's first code and its description. For example,
     * "0307020010" yields codigo "ABPO001" and descricao "Acesso à polpa dentária e medicação (por
     * dente)". Returns null for a code that is not a key, including the collective-activity codes
     * that are not also map keys.
     */
    public RelatorioProcedimento findByCodigo(String codigo) {
        DTO dto = map.get(codigo);
        if (dto == null) {
            return null;
        }

        RelatorioProcedimento relatorioProcedimento = new RelatorioProcedimento();
        relatorioProcedimento.setCodigo(dto.codigos.get(0));
        relatorioProcedimento.setDescricao(dto.descricao);
        return relatorioProcedimento;
    }

    /**
     * Returns the entry's own code list, not a copy, so every code of the entry gives the same
     * list. For example, "ABPO019", "0307030016" and "0307030059" all return that three-element
     * list. The lists come from Arrays.asList or Collections.singletonList, so adding or removing
     * through the result throws UnsupportedOperationException. An unknown code gives an empty
     * immutable list.
     */
    public List<String> mappedCodesByCodigo(String codigo) {
        DTO dto = map.get(codigo);
        if (dto == null) {
            return Collections.emptyList();
        }

        return dto.codigos;
    }

    /**
     * Expands each odontology code from ProcedimentoDbEnum into every code of its entry, in enum
     * order. Each enum code must be a map key; for a missing one, dto is null and addAll throws
     * NullPointerException. Two enum codes that share an entry add that entry's codes twice.
     */
    public Collection<String> procedimentosOdonto() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getProcedimentosOdontologico()) {
            DTO dto = map.get(procedimentoDbEnum.getCodigo());
            result.addAll(dto.codigos);
        }
        return result;
    }

    /**
     * Counterpart of procedimentosOdonto that returns only the enum codes, one per value, without
     * a lookup, so no map entry is needed.
     */
    public Collection<String> procedimentosOdontoCodigosAb() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getProcedimentosOdontologico()) {
            result.add(procedimentoDbEnum.getCodigo());
        }
        return result;
    }

    /**
     * Joins the map keys, in HashMap iteration order, with both collective-activity lists.
     * Duplicates are kept: "0101050038" comes from both lists, and "0101020082" comes from a map
     * key and from the active list.
     */
    public Collection<String> procedimentosAll() {
        LinkedList<String> procedimentos = new LinkedList<>(map.keySet());
        procedimentos.addAll(atividadeColetiva());
        procedimentos.addAll(atividadeColetivaInativos());

        return procedimentos;
    }

    /**
     * Same expansion and same map-key requirement as procedimentosOdonto, applied to the
     * small-surgery enum group.
     */
    public Collection<String> procedimentosPeguenasCirurgias() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getProcedimentosPequenasCirurgias()) {
            DTO dto = map.get(procedimentoDbEnum.getCodigo());
            result.addAll(dto.codigos);
        }
        return result;
    }

    /**
     * Same expansion and same map-key requirement, applied to the rapid-test enum group.
     */
    public Collection<String> procedimentosTesteRapido() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getTesteRapido()) {
            DTO dto = map.get(procedimentoDbEnum.getCodigo());
            result.addAll(dto.codigos);
        }
        return result;
    }

    /**
     * Same expansion and same map-key requirement, applied to the getExamesAtendimento group.
     */
    public Collection<String> examesAtendimentos() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getExamesAtendimento()) {
            DTO dto = map.get(procedimentoDbEnum.getCodigo());
            result.addAll(dto.codigos);
        }
        return result;
    }

    /**
     * Counterpart of examesAtendimentos that returns the getExamesAtendimento codes unexpanded, so
     * no map entry is needed.
     */
    public Collection<String> examesAtendimentosAB() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getExamesAtendimento()) {
            result.add(procedimentoDbEnum.getCodigo());
        }
        return result;
    }

    /**
     * Same expansion and same map-key requirement, applied to the medication-administration group.
     */
    public Collection<String> administracaoMedicamento() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getAdministracaoDeMedicamentos()) {
            DTO dto = map.get(procedimentoDbEnum.getCodigo());
            result.addAll(dto.codigos);
        }
        return result;
    }

    /**
     * Same expansion and same map-key requirement, applied to the getProcedimentosAd group.
     */
    public Collection<String> procedimentosAd() {
        Collection<String> result = new LinkedList<>();
        for (ProcedimentoDbEnum procedimentoDbEnum : ProcedimentoDbEnum.getProcedimentosAd()) {
            DTO dto = map.get(procedimentoDbEnum.getCodigo());
            result.addAll(dto.codigos);
        }
        return result;
    }

    /**
     * Collects the rapid-test, medication and small-surgery enum values into a set first, so a
     * value present in more than one group is expanded only once. Different values that share an
     * entry still add its codes more than once. Every enum code must be a map key, or addAll
     * throws NullPointerException.
     */
    public  Collection<String> fichaProcedimento(){
        Collection<String> result = new LinkedList<>();
        Set<ProcedimentoDbEnum> procedimentoDbEnums = new HashSet<>(); // ordenação descartada
        procedimentoDbEnums.addAll(ProcedimentoDbEnum.getTesteRapido());
        procedimentoDbEnums.addAll(ProcedimentoDbEnum.getAdministracaoDeMedicamentos());
        procedimentoDbEnums.addAll(ProcedimentoDbEnum.getProcedimentosPequenasCirurgias());
        for (ProcedimentoDbEnum procedimentoDbEnum : procedimentoDbEnums) {
            DTO dto = map.get(procedimentoDbEnum.getCodigo());
            result.addAll(dto.codigos);
        }
        return result;
    }

    /**
     * Enum codes of the same three groups as fichaProcedimento, each value once and unexpanded, so
     * no map lookup is involved.
     */
    public  Collection<String> fichaProcedimentoCodigosAb(){
        Collection<String> result = new LinkedList<>();
        Set<ProcedimentoDbEnum> procedimentoDbEnums = new HashSet<>(); // ordenação descartada
        procedimentoDbEnums.addAll(ProcedimentoDbEnum.getTesteRapido());
        procedimentoDbEnums.addAll(ProcedimentoDbEnum.getAdministracaoDeMedicamentos());
        procedimentoDbEnums.addAll(ProcedimentoDbEnum.getProcedimentosPequenasCirurgias());
        for (ProcedimentoDbEnum procedimentoDbEnum : procedimentoDbEnums) {
            result.add(procedimentoDbEnum.getCodigo());
        }
        return result;
    }

    /**
     * Returns the shared constant itself, so every caller gets the same fixed-size list, and add
     * or remove throws UnsupportedOperationException.
     */
    public Collection<String> atividadeColetiva() {
        return ATIVIDADE_COLETIVA_OUTROS_PROCEDIMENTOS;
    }

    /**
     * Returns the shared inactive list in the same way as atividadeColetiva, with the same
     * fixed-size behavior.
     */
    public Collection<String> atividadeColetivaInativos() {
        return ATIVIDADE_COLETIVA_OUTROS_PROCEDIMENTOS_INATIVOS;
    }

    public static RelatorioProcedimentosMapping getInstance() {
        return instance;
    }

    /**
     * Non-static inner class, so each DTO keeps a reference to the mapping that built it. It
     * stores the given list without copying, which is why mappedCodesByCodigo returns that same
     * list. descricao is null for the entries added without a description.
     */
    class DTO {
        public String descricao;
        public List<String> codigos;

        public DTO(String descricao, List<String> codigos) {
            this.descricao = descricao;
            this.codigos = codigos;
        }
    }
}
