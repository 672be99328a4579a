/*
 * View contract for the introduction screen, bound to IntroductionContract.
 */
package app.introduction

import host.SnoozeOptionHost

interface IntroductionView : SnoozeOptionHost<IntroductionContract> {
}
