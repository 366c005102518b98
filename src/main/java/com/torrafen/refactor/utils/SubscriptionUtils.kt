/*
 * Turns the subscription id held by a shared BillingManager into plan ranks, usage limits, feature
 * gates, display strings and Play Billing upgrade parameters. initialize must run before any query
 * to store the manager. Every query reads purchasedSkuId.value again, so results follow the latest
 * purchase with nothing cached here. Monthly and yearly ids of a tier are matched
 * case-insensitively and treated alike everywhere except getUpgradeParams, which matches only
 * monthly ids. An id that no branch names, including null, falls to the final else branch of each
 * tier ladder.
 */
package com.torrafen.refactor.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.android.billingclient.api.BillingFlowParams
import com.torrafen.refactor.data.BillingManager
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Quiz

object SubscriptionUtils {
  /**
   * Set only by initialize. While it is null every skuId read below is null, and String?.equals
   * with a null receiver and a non-null argument returns false, so null matches no listed id.
   */
  private var billingManager: BillingManager? = null

  /**
   * Gives setToolbarBadge its hex tint for each tier. Any other id, including free and null, gets
   * white, which Color.parseColor still accepts.
   */
  private fun getColorBySku(): String {
    val skuId = billingManager?.purchasedSkuId?.value
    return when {
      skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true) -> {
        "#F5C965"
      }

      skuId.equals("com.torrafen.silver", ignoreCase = true) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true) -> {
        "#D1D0D2"
      }

      skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true) -> {
        "#643224"
      }

      skuId.equals("com.torrafen.starter", ignoreCase = true) || skuId.equals("com.torrafen.starter.yearly", ignoreCase = true) -> {
        "#004BA0"
      }

      else -> {
        "#FFFFFF"
      }
    }
  }

  /**
   * True for the eight paid ids, which are the four tiers in monthly and yearly form. False for
   * free, null or any other value.
   */
  fun canAddPremiumQT(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true) ||
      skuId.equals("com.torrafen.starter", ignoreCase = true)) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true) || skuId.equals(
      "com.torrafen.silver.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true) ||
      skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)
  }

  /**
   * Written as an exclusion, so it is false only for the free id and the two starter ids. Any
   * other value passes, including null before initialize.
   */
  fun canAddUnlimitedFUP(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return !skuId.equals("com.torrafen.free", ignoreCase = true) && !skuId.equals("com.torrafen.starter", ignoreCase = true) && !skuId.equals(
      "com.torrafen.starter.yearly",
      ignoreCase = true
    )
  }

  /**
   * Compares the user's rank from getSubscriptionRank with the rank the form requires. For
   * example, a starter user (0.5) on a form needing 1.0 gets false, while gold (3.0) gets true. A
   * form with no subscriptionData or no required rank stays editable.
   */
  fun canEditForm(form: Form): Boolean {
    val subscriptionType = getSubscriptionRank()
    val formSubscriptionType = form.subscriptionData?.minSubscriptionRequired?.rank
    if (formSubscriptionType != null) {
      return subscriptionType >= formSubscriptionType
    }
    return true
  }

  /**
   * Same rule as canEditForm, applied to a quiz. Equal ranks pass because the test is >=.
   */
  fun canEditQuiz(quiz: Quiz): Boolean {
    val subscriptionType = getSubscriptionRank()
    val formSubscriptionType = quiz.subscriptionData?.minSubscriptionRequired?.rank
    if (formSubscriptionType != null) {
      return subscriptionType >= formSubscriptionType
    }
    return true
  }

  /**
   * True only for the free id and the two starter ids. A null id returns false here, so ads stay
   * off before initialize.
   */
  fun canShowAds(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return skuId.equals("com.torrafen.starter", ignoreCase = true) || skuId.equals("com.torrafen.starter.yearly", ignoreCase = true) ||
      skuId.equals(
        "com.torrafen.free",
        ignoreCase = true
      )
  }

  fun getAllowedResponses(): Int {
    val skuId = billingManager?.purchasedSkuId?.value
    // The add-on count is added on top of whatever tier base the ladder below picks.
    val additionalResponses = ExtensionUtils.getNonNullLong(billingManager?.responseAddOnCount).toInt()
    // There is no starter branch, so starter, free and null all share the 10000 base. For example,
    // silver yearly with 5000 add-ons gives 75000 + 5000 = 80000.
    val allowedResponses =
      if (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true)) {
        150000
      } else if (skuId.equals("com.torrafen.silver", ignoreCase = true) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true)) {
        75000
      } else if (skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)) {
        35000
      } else {
        10000
      }
    return allowedResponses + additionalResponses
  }

  /**
   * Unlike getAllowedResponses, this ladder gives starter its own value, so it has five distinct
   * levels.
   */
  fun getAllowedStorage(): Long {
    val skuId = billingManager?.purchasedSkuId?.value
    val allowedStorage =
      if (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true)) {
        153600000000L
      } else if (skuId.equals("com.torrafen.silver", ignoreCase = true) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true)) {
        51200000000L
      } else if (skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)) {
        25600000000L
      } else if (skuId.equals("com.torrafen.starter", ignoreCase = true) || skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)) {
        5120000000L
      } else {
        // Free, null and unknown ids all get this smallest value, which
        // getStorageAndResponseLimitReached divides by.
        1024000000L
      }
    return allowedStorage
  }

  /**
   * Gives the per-tier ceiling that getThemeAndAttachmentLimitReached divides usage by. The free
   * id falls to the last branch and gets 50.
   */
  fun getAttachmentThreshold(): Int {
    val skuId = billingManager?.purchasedSkuId?.value
    val allowedThreshold =
      if (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true)) {
        // Gold uses Int.MAX_VALUE, so no practical usage count reaches the 0.8 ratio.
        Int.MAX_VALUE
      } else if (skuId.equals("com.torrafen.silver", ignoreCase = true) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true)) {
        500
      } else if (skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)) {
        200
      } else if (skuId.equals("com.torrafen.starter", ignoreCase = true) || skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)) {
        100
      } else {
        50
      }
    return allowedThreshold
  }

  /**
   * Short tier name for the live id. Anything unmatched, including null, shows as "Free".
   */
  fun getPlanTitle(): String {
    val skuId = billingManager?.purchasedSkuId?.value
    val planTitle = if (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true)) {
      "Gold"
    } else if (skuId.equals("com.torrafen.silver", ignoreCase = true) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true)) {
      "Silver"
    } else if (skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)) {
      "Bronze"
    } else if (skuId.equals("com.torrafen.starter", ignoreCase = true) || skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)) {
      "Starter"
    } else {
      "Free"
    }
    return planTitle
  }

  /**
   * Takes a plan string rather than a store id and lowercases it first, so "Gold-Yearly" still
   * matches. Monthly and yearly plans share one display name. An unknown plan gives "-", while
   * "free-user" gives "Free".
   */
  fun getPlantTitleFromId(plan: String): String {
    return when (plan.lowercase()) {
      "free-user" -> "Free"
      "bronze-monthly" -> "Bronze Plan"
      "silver-monthly" -> "Silver Plan"
      "gold-monthly" -> "Gold Plan"
      "bronze-yearly" -> "Bronze Plan"
      "silver-yearly" -> "Silver Plan"
      "gold-yearly" -> "Gold Plan"
      "starter-monthly" -> "Starter Plan"
      "starter-yearly" -> "Starter Plan"
      else -> "-"
    }

  }

  /**
   * Monthly plans map to the unsuffixed ids and yearly plans to the ".yearly" ids. An unknown plan
   * falls back to the free id, so a caller cannot tell it apart from "free-user".
   */
  fun getSkuIdFromPlan(plan: String): String {
    return when (plan.lowercase()) {
      "free-user" -> "com.torrafen.free"
      "bronze-monthly" -> "com.torrafen.bronze"
      "silver-monthly" -> "com.torrafen.silver"
      "gold-monthly" -> "com.torrafen.gold"
      "bronze-yearly" -> "com.torrafen.bronze.yearly"
      "silver-yearly" -> "com.torrafen.silver.yearly"
      "gold-yearly" -> "com.torrafen.gold.yearly"
      "starter-monthly" -> "com.torrafen.starter"
      "starter-yearly" -> "com.torrafen.starter.yearly"
      else -> "com.torrafen.free"
    }

  }

  /**
   * Only the free id can report a limit. Storage is checked before responses, and either ratio at
   * or above 0.8 returns true. Paid, null and unknown ids always return false.
   */
  fun getStorageAndResponseLimitReached(storageUsed: Long, submissions: Long): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    if (skuId.equals("com.torrafen.free", ignoreCase = true)) {
      // For example, 819200000 used against the free 1024000000 gives exactly 0.8, which returns
      // true.
      val storagePercentage = storageUsed.toDouble() / getAllowedStorage()
      if (storagePercentage >= 0.8) {
        return true
      }
      val allowedResponses = getAllowedResponses()
      // With no add-ons the free allowance is 10000, so 8000 submissions reach 0.8. Add-ons raise
      // the denominator and push that point later.
      val responsePercentage = submissions.toDouble() / allowedResponses
      if (responsePercentage >= 0.8) {
        return true
      }
    }
    return false
  }

  /**
   * Lists only the four monthly ids. Yearly and free ids are not included.
   */
  fun getSubscriptionIds(): List<String> {
    return listOf(
      "com.torrafen.bronze",
      "com.torrafen.silver",
      "com.torrafen.gold",
      "com.torrafen.starter",
    )
  }

  /**
   * The ordering that canEditForm and canEditQuiz compare against. Starter's 0.5 sits between free
   * (0.0) and bronze (1.0). Monthly and yearly ids of a tier share one rank.
   */
  fun getSubscriptionRank(): Double {
    val skuId = billingManager?.purchasedSkuId?.value
    return if (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true)) {
      3.0
    } else if (skuId.equals("com.torrafen.silver", ignoreCase = true) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true)) {
      2.0
    } else if (skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)) {
      1.0
    } else if (skuId.equals("com.torrafen.starter", ignoreCase = true) || skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)) {
      0.5
    } else {
      0.0
    }
  }

  /**
   * Only the free id is checked. Images are tested before themes, each against the same threshold
   * of 50, and reaching 0.8 on either returns true.
   */
  fun getThemeAndAttachmentLimitReached(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    if (skuId.equals("com.torrafen.free", ignoreCase = true)) {
      var limit = AwsUtils.getImagesUsed() / getAttachmentThreshold()
      if (limit >= 0.8) {
        return true
      }
      limit = AwsUtils.getThemeUsed() / getAttachmentThreshold()
      if (limit >= 0.8) {
        return true
      }
    }
    return false
  }

  /**
   * Builds replacement parameters for switching between monthly tiers, ordered gold > silver >
   * bronze > starter. Moving up charges a prorated price, and moving down uses DEFERRED, which
   * Play Billing applies when the current period ends. The result is null when the token is null
   * or empty, when newSkuId is not a monthly tier id, or when the current id is the same tier, a
   * yearly id, free or null.
   */
  fun getUpgradeParams(newSkuId: String, oldPurchaseToken: String?): BillingFlowParams.SubscriptionUpdateParams? {
    val currentSkuId = billingManager?.purchasedSkuId?.value

    // Both replacement modes need the old token, so without one no parameters are built and null
    // is returned.
    if (oldPurchaseToken.isNullOrEmpty()) {
      return null
    }

    return when {
      newSkuId.equals("com.torrafen.gold", ignoreCase = true) -> {
        when {
          // Every other monthly tier sits below gold, so any switch to gold is an upgrade.
          currentSkuId.equals("com.torrafen.silver", ignoreCase = true) ||
            currentSkuId.equals("com.torrafen.bronze", ignoreCase = true) ||
            currentSkuId.equals("com.torrafen.starter", ignoreCase = true) -> {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
              .setOldPurchaseToken(oldPurchaseToken)
              .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams
                  .ReplacementMode
                  .CHARGE_PRORATED_PRICE
              )
              .build()
          }

          else -> null
        }
      }

      newSkuId.equals("com.torrafen.silver", ignoreCase = true) -> {
        when {
          // Gold to silver is the only downgrade into silver.
          currentSkuId.equals("com.torrafen.gold", ignoreCase = true) -> {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
              .setOldPurchaseToken(oldPurchaseToken)
              .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams
                  .ReplacementMode
                  .DEFERRED
              )
              .build()
          }

          // Bronze and starter sit below silver, so these switches are upgrades.
          currentSkuId.equals("com.torrafen.bronze", ignoreCase = true) ||
            currentSkuId.equals("com.torrafen.starter", ignoreCase = true) -> {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
              .setOldPurchaseToken(oldPurchaseToken)
              .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams
                  .ReplacementMode
                  .CHARGE_PRORATED_PRICE
              )
              .build()
          }

          else -> null
        }
      }

      newSkuId.equals("com.torrafen.bronze", ignoreCase = true) -> {
        when {
          // Silver and gold sit above bronze, so switching from them is a downgrade.
          currentSkuId.equals("com.torrafen.silver", ignoreCase = true) ||
            currentSkuId.equals("com.torrafen.gold", ignoreCase = true) -> {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
              .setOldPurchaseToken(oldPurchaseToken)
              .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams
                  .ReplacementMode
                  .DEFERRED
              )
              .build()
          }

          // Starter is the only tier below bronze.
          currentSkuId.equals("com.torrafen.starter", ignoreCase = true) -> {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
              .setOldPurchaseToken(oldPurchaseToken)
              .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams
                  .ReplacementMode
                  .CHARGE_PRORATED_PRICE
              )
              .build()
          }

          else -> null
        }
      }

      newSkuId.equals("com.torrafen.starter", ignoreCase = true) -> {
        when {
          // Every paid tier sits above starter, so these switches are downgrades. No branch here
          // gives a prorated charge.
          currentSkuId.equals("com.torrafen.bronze", ignoreCase = true) ||
            currentSkuId.equals("com.torrafen.silver", ignoreCase = true) ||
            currentSkuId.equals("com.torrafen.gold", ignoreCase = true) -> {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
              .setOldPurchaseToken(oldPurchaseToken)
              .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams
                  .ReplacementMode
                  .DEFERRED
              )
              .build()
          }

          else -> null
        }
      }

      else -> null
    }
  }

  /**
   * Must run before any other query. Calling it again replaces the manager, and all later reads
   * follow the new one.
   */
  fun initialize(billingManager: BillingManager) {
    this.billingManager = billingManager
  }

  /**
   * True for bronze and above in monthly or yearly form. Starter, free and null are excluded.
   */
  fun isBillingHistoryAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true)) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true) || skuId.equals(
      "com.torrafen.silver.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)
  }

  /**
   * Only silver and gold, in monthly or yearly form, get call support.
   */
  fun isCallSupportAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true)) || skuId.equals(
      "com.torrafen.gold.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true)
  }

  /**
   * True for every paid tier, starter included.
   */
  fun isConfirmationMessageAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.starter", ignoreCase = true)) || skuId.equals(
      "com.torrafen.gold.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true) ||
      skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)
  }

  /**
   * Same id set as isConfirmationMessageAllowed: every paid tier, starter included.
   */
  fun isLogicJumpAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.starter", ignoreCase = true)) || skuId.equals(
      "com.torrafen.gold.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true) ||
      skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)
  }

  /**
   * Same id set as isBillingHistoryAllowed: bronze and above.
   */
  fun isMailSupportAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true)) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true) || skuId.equals(
      "com.torrafen.silver.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)
  }

  /**
   * True for every paid tier, starter included.
   */
  fun isRedirectToWebLinkAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.starter", ignoreCase = true)) || skuId.equals(
      "com.torrafen.gold.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true) ||
      skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)
  }

  /**
   * True for bronze and above, so starter users cannot buy the add-ons that getAllowedResponses
   * adds.
   */
  fun isResponseAddOnAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true)) || skuId.equals("com.torrafen.gold.yearly", ignoreCase = true) || skuId.equals(
      "com.torrafen.silver.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true)
  }

  /**
   * True for every paid tier, starter included.
   */
  fun isResponseEditAllowed(): Boolean {
    val skuId = billingManager?.purchasedSkuId?.value
    return (skuId.equals("com.torrafen.gold", ignoreCase = true) || skuId.equals("com.torrafen.silver", ignoreCase = true) ||
      skuId.equals("com.torrafen.bronze", ignoreCase = true) || skuId.equals("com.torrafen.starter", ignoreCase = true)) || skuId.equals(
      "com.torrafen.gold.yearly",
      ignoreCase = true
    ) || skuId.equals("com.torrafen.silver.yearly", ignoreCase = true) || skuId.equals("com.torrafen.bronze.yearly", ignoreCase = true) ||
      skuId.equals("com.torrafen.starter.yearly", ignoreCase = true)
  }

  /**
   * Only the exact free id hides the badge. Every other value, including null before initialize,
   * shows it.
   */
  fun setToolbarBadge(premiumBadge: ImageView) {
    val skuId = billingManager?.purchasedSkuId?.value
    if (skuId.equals("com.torrafen.free", ignoreCase = true)) {
      premiumBadge.visibility = View.GONE
    } else {
      premiumBadge.visibility = View.VISIBLE
      // Tints the badge with the tier color from getColorBySku. A null or unknown id gets the
      // white fallback.
      premiumBadge.backgroundTintList = ColorStateList.valueOf(Color.parseColor(getColorBySku()))
    }
  }
}
