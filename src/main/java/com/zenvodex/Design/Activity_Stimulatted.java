package com.zenvodex.Design;

/**
 * Rate of stimulated emission, B21 x N2 x rho: the same product of three positive inputs as the
 * rate of absorption, on its own formula row (the "id" extra).
 */
public class Activity_Stimulatted extends Activity_Rateofabsorbtion {
}
