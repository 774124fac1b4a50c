/*
 * Two compile-time constants; Java inlines such values into each class that reads them.
 */
package com.zenvodex.Uttility;

/**
 * The packaged database that every helper opens: assets/databases/DB_Name, at DB_Version.
 */
public class Constant {
    public static final String DB_Name = "formula.db";
    public static final int DB_Version = 1;
}
