/*
 * The presenter contract for one rate card, adding nothing beyond StartStopListener's callbacks.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card

import com.welbevia.welbevia.ucshared.base.StartStopListener

interface RateCardItemPresenter : StartStopListener
