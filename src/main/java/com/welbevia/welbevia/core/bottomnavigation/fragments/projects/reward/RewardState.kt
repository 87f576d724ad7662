/*
 * The loading, success and error states that the reward view model publishes.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward

sealed class RewardState {
    object SuccessState : RewardState()
    object ErrorState : RewardState()
    object LoadingState : RewardState()
}
