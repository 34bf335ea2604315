/*
 * Immutable holder of two nested values, each with a single name field set only through the
 * generated all-arguments constructors.
 */
package br.ufsc.bridge.pec.backend.app.config.security;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The signed-in user as the backend hands it over: who the user is and the access in use (whose
 * state names the report header).
 */
@Getter
@AllArgsConstructor
public class UserPrincipal {

    private final Usuario usuario;
    private final Acesso acesso;

    @Getter
    @AllArgsConstructor
    public static class Usuario {
        private final String nome;
    }

    @Getter
    @AllArgsConstructor
    public static class Acesso {
        private final String ufNome;
    }
}
