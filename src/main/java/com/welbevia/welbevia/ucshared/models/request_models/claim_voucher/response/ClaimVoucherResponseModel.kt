package com.welbevia.welbevia.ucshared.models.request_models.claim_voucher.response

import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Answer of RequestContract.ClaimVoucher. No caller reads a field of it beyond the base.
 */
class ClaimVoucherResponseModel : ResponseBaseModel()
