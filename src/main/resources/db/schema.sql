-- Schema of the reporting module (PostgreSQL). Run at every start: each statement is idempotent.
-- The QueryDSL-3 table classes (persistence.querydslsql.meta.QTb*) are generated from this file at build time.
CREATE SCHEMA IF NOT EXISTS public;
