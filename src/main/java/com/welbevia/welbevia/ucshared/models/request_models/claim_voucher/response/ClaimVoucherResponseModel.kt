package com.welbevia.welbevia.ucshared.models.request_models.claim_voucher.response

import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Reply of claiming a reward voucher; its callers read only that it arrived.
 */
class ClaimVoucherResponseModel : ResponseBaseModel()
