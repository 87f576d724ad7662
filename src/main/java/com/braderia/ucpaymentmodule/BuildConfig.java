package com.braderia.ucpaymentmodule;

public final class BuildConfig {}
