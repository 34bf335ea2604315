/*
 * Holds a fixed snapshot of the vital signs and body measurements taken from a MedicoesTransport.
 * The constructor copies each of the thirteen values once, and the class exposes only getters, so
 * after construction the values cannot be changed through this type. Wrapper types are kept as in
 * the transport, so a measurement missing there stays null here rather than becoming zero.
 */
package br.gov.alnovex.report.business.impl.etl.fato.common;

import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;

public class MedicoesDto {

    private Double circunferenciaAbdominal;
    private Double perimetroPanturrilha;
    private Integer pressaoArterialSistolica;
    private Integer pressaoArterialDiastolica;
    private Integer frequenciaRespiratoria;
    private Integer frequenciaCardiaca;
    private Double temperatura;
    private Integer saturacaoO2;
    private Integer glicemiaCapilar;
    /**
     * A separate Long code copied as is next to glicemiaCapilar. The two values are not checked
     * against each other.
     */
    private Long tipoGlicemiaCapilar;
    private Double peso;
    private Double altura;
    private Double perimetroCefalico;

    /**
     * A null transport throws NullPointerException on the first getter call. No range, unit or
     * rounding is applied: a transport temperature of 37.5 is stored as 37.5, and a missing
     * saturation stays null.
     */
    public MedicoesDto(MedicoesTransport transport) {
        this.circunferenciaAbdominal = transport.getCircunferenciaAbdominal();
        this.perimetroPanturrilha = transport.getPerimetroPanturrilha();
        this.pressaoArterialSistolica = transport.getPressaoArterialSistolica();
        this.pressaoArterialDiastolica = transport.getPressaoArterialDiastolica();
        this.frequenciaRespiratoria = transport.getFrequenciaRespiratoria();
        this.frequenciaCardiaca = transport.getFrequenciaCardiaca();
        this.temperatura = transport.getTemperatura();
        this.saturacaoO2 = transport.getSaturacaoO2();
        this.glicemiaCapilar = transport.getGlicemiaCapilar();
        this.tipoGlicemiaCapilar = transport.getTipoGlicemiaCapilar();
        this.peso = transport.getPeso();
        this.altura = transport.getAltura();
        this.perimetroCefalico = transport.getPerimetroCefalico();
    }

    public Double getCircunferenciaAbdominal() {
        return circunferenciaAbdominal;
    }

    public Double getPerimetroPanturrilha() {
        return perimetroPanturrilha;
    }

    public Integer getPressaoArterialSistolica() {
        return pressaoArterialSistolica;
    }

    public Integer getPressaoArterialDiastolica() {
        return pressaoArterialDiastolica;
    }

    public Integer getFrequenciaRespiratoria() {
        return frequenciaRespiratoria;
    }

    public Integer getFrequenciaCardiaca() {
        return frequenciaCardiaca;
    }

    public Double getTemperatura() {
        return temperatura;
    }

    public Integer getSaturacaoO2() {
        return saturacaoO2;
    }

    public Integer getGlicemiaCapilar() {
        return glicemiaCapilar;
    }

    public Long getTipoGlicemiaCapilar() {
        return tipoGlicemiaCapilar;
    }

    public Double getPeso() {
        return peso;
    }

    public Double getAltura() {
        return altura;
    }

    public Double getPerimetroCefalico() {
        return perimetroCefalico;
    }
}
