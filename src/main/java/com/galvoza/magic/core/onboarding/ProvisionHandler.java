package com.galvoza.magic.core.onboarding;

// Marks the receiver of ESP touch results; callers invoke DeviceProvisioner directly.
public interface ProvisionHandler {}
