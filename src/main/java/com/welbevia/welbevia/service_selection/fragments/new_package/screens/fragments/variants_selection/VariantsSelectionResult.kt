/*
 * Wraps the outcome of a variants-selection stage so one observer can branch on it: a plain event,
 * an event that failed with a ResponseErrorModel, or an event carrying an EditPackageModel
 * response. Each subclass keeps the stage it answers.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel

/**
 * Result of a new package variants selection event
 */
sealed class VariantsSelectionResult(variantsSelectionEvent: VariantsSelectionStage) {
    // event result
    class EventResult(val variantsSelectionEvent: VariantsSelectionStage) :
        VariantsSelectionResult(variantsSelectionEvent)

    // event error
    class ErrorResult(val variantsSelectionEvent: VariantsSelectionStage, val errorModel: ResponseErrorModel) :
        VariantsSelectionResult(variantsSelectionEvent)

    class EditPackageResult(
        val variantsSelectionEvent: VariantsSelectionStage,
        val responseModel: EditPackageModel
    ) : VariantsSelectionResult(variantsSelectionEvent)
}
