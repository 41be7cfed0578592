/*
 * Referral-code field state that passes no validator or error text, keeping the base defaults.
 */
package com.quarotia.rewards.util

class ReferralCodeState : TextFieldState()
