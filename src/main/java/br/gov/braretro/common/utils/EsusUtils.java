package br.gov.braretro.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class EsusUtils {

    /**
     * Returns the body mass index rounded half-up to four decimals, or null when either input is
     * null or zero. The zero check keeps the division from yielding Infinity, which BigDecimal
     * cannot hold. Example: 70 kg and 175 cm give 70 / 1.75² = 22.857142..., returned as 22.8571.
     */
    public static Double calculaIMC(Double peso, Double alturaEmCentimetros) {
        if (alturaEmCentimetros == null || alturaEmCentimetros == 0d || peso == null || peso == 0d) {
            return null;
        }
        double alturaEmMetros = alturaEmCentimetros / 100;
        BigDecimal imc = new BigDecimal(peso / Math.pow(alturaEmMetros, 2));
        imc = imc.setScale(4, BigDecimal.ROUND_HALF_UP);
        return imc.doubleValue();
    }

    // Método que calcula o dígito validador do IBGE
    public static int calculaDigitoVerificadorIBGE(final String codigoIBGE) {
        // Only the first six digits of this number are read, so the weights are 1, 2, 1, 2, 1, 2.
        Integer peso = 1212120;
        Integer soma = 0;
        Integer valor = 0;

        // The code must start with at least six digits; shorter or non-numeric input throws.
        for (int i = 0; i < 6; i++) {
            valor = Integer.parseInt(codigoIBGE.substring(i, i + 1)) * Integer.parseInt(peso.toString().substring(i, i + 1));
            // A product above 9 (at most 9 × 2 = 18) adds its two digits, so 14 counts as 5.
            if (valor > 9) {
                soma = soma + (Integer.parseInt(valor.toString().substring(0, 1)) + Integer.parseInt(valor.toString().substring(1, 2)));
            } else {
                soma = soma + valor;
            }
        }
        // A remainder of zero would give 10, so it becomes 0; a sum of 23 gives 7.
        int dv = 10 - (soma % 10);
        if (soma % 10 == 0) {
            dv = 0;
        }

        return dv;
    }

    public static Boolean stringToBoolean(final String value) {
        if (value == null) {
            return null;
        }

        // Any text other than "true", in any letter case, gives false.
        return value.equalsIgnoreCase("true");
    }

    public static String replaceDotToCommaAndConcatenate(final String value, final String toConcatenate) {
        String result = "--";
        if (StringUtils.isNotBlank(value)) {
            // Blank input yields the "--" placeholder instead of the unit alone.
            result = value.replace(".", ",").concat(" " + toConcatenate);
        }
        return result;
    }

    public static String formatIMC(final String imc) {
        String result = "--";
        if (StringUtils.isNotBlank(imc)) {
            // The pattern groups thousands and keeps at most two decimals, using the default
            // locale's separators; non-numeric text throws NumberFormatException.
            result = new DecimalFormat("#,###.##").format(Double.parseDouble(imc)).concat(" kg/m\u00b2");
        }
        return result;
    }

    public static String formatPressaoArterial(final String pressaoArterial) {
        String result = "--";
        if (StringUtils.isNotBlank(pressaoArterial)) {
            result = EsusMaskUtils.maskPressaoArterial(pressaoArterial).concat(" mmHg");
        }
        return result;
    }

    /**
     * Verifica se o {@link Double} {@code valor} possui o número {@code casas} de casas decimais.
     *
     * @param valor Valor a ser avaliado.
     * @param casas Número de casas decimais a ser avaliado.
     * @return Se o valor possui o número de casas decimais definido pelo parâmetro {@code casas}.
     */
    public static boolean validaCasasDecimais(Double valor, int casas) {
        double valorDecimal = valor % 1;
        StringBuilder mask = new StringBuilder("#.");

        for (int i = 0; i < casas; i++) {
            mask.append("0");
        }

        mask.append("#");

        DecimalFormat df = new DecimalFormat(mask.toString());

        // The "#" integer part prints nothing for a fraction below 1, so length minus one counts
        // only decimals. The mask shows at least casas digits and at most one more, so extra
        // digits come out as casas + 1. Example with casas 2: 0.5 gives ".50" (true), 0.123 gives
        // ".123" (false).
        int digital = df.format(valorDecimal).length() - 1;

        return casas == digital;
    }

    /**
     * Formata o valor para o número de casas decimais descritas no segundo parâmetro.
     *
     * @param valor Valor a ser formatado.
     * @param casas Número de casas decimais a serem formatados.
     * @return Valor formatado.
     */
    public static String formatarCasasDecimais(Double valor, int casas) {
        StringBuilder mask;

        // Below 1 the mask forces a leading zero: 0.5 with two places gives "0.50", while 12.5
        // gives "12.50".
        if (valor < 1.0) {
            mask = new StringBuilder("#0.");
        } else {
            mask = new StringBuilder("#.");
        }

        for (int i = 0; i < casas; i++) {
            mask.append("0");
        }

        mask.append("#");

        DecimalFormat df = new DecimalFormat(mask.toString());

        return df.format(valor);
    }

}
