/*
 * Gathers, on one abstract type, Hilt's fragment component, the fragment entry point for default
 * ViewModel factories and a long list of per-screen injector and entry-point interfaces. Screen
 * base classes reach this set through a cast: BonusesBottomSheet and DeliveryAddressBottomSheet
 * take the object from generatedComponent() and cast it to BonusesInjector or
 * DeliveryAddressInjector, both listed here, before calling inject. Because the type is the union
 * of all these interfaces, a single component object can answer every such cast, whichever screen
 * asks. The type adds no members of its own; all behavior comes from the interfaces and from
 * whatever class extends it.
 */
package app.base;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.ixriNex.IxriNexInjector;

import arvision.ArVisionInjector;

import obvovo.ObvoVoInjector;

import camera.CameraInjector;

import quanevio.QuaneVioInjector;

import recovery.PasswordRecoveryInjector;

import app.auth.sendcode.SendCodeComponent;

import app.signin.SignInEntryPoint;

import app.signin2.FragmentInjector;

import app.signup.SignUpFragmentInjector;

import app.alertdialog.CustomAlertEntryPoint;

import app.basket.BasketFragmentInjector;

import app.categories.CategoriesMainInjector;

import categories.CategoriesFragmentInjector;

import telnevel.TelnevelInfoInjector;

import app.createorder.CreateOrderInjector;

import address.AddressInjector;

import createordersuccess.CreateOrderSuccessInjector;

import createorderinfo.CreateOrderInfoInjector;

import ui.onlinepay.OnlinePayInjector;

import createorderpay.CreateOrderPayInjector;

import createordersummary.CreateOrderSummaryInjector;

import app.ui.order.OrderCouponInjector;

import app.paytypes.PayTypesSheetEntryPoint;

import app.deliveryaddress.DeliveryAddressInjector;

import app.hilt.deliveryaddress.DeliveryAddressMapInjector;

import app.favorites.FavoritesInjector;

import ui.HomeFragmentInjector;

import currentregion.CurrentRegionInjector;

import currentregionsheet.CurrentRegionSheetInjector;

import deliverydata.DeliveryDataInjector;

import go.StoriesInjector;

import homeupdate.HomeUpdateInjector;

import app.main.images.ImagesComponent;

import infodialog.InfoDialogInjector;

import app.modulesystem.ModuleSystemEntryPoint;

import app.products.ProductsFragmentInjector;

import app.product.ProductFragmentInjector;

import productdetail.ProductDetailInjector;

import galtetix.GalteTixFragmentInjector;

import jalrilin.JalriLinInjector;

import app.calbenex.CalbeNexForInjector;

import reviews.ReviewsInjector;

import productsfilter.ProductsFilterInjector;

import productssort.SortSheetInjector;

import ui.productsset.ProductsSetInjector;

import productssetdetails.ProductsSetEntryPoint;

import usersettings.UserSettingsInjector;

import app.ui.accounts.AccountsInjector;

import accountdelete.DeleteAccountConfirmInjector;

import app.bonuses2.BonusesInjector;

import app.hilt.bonuses.BonusesPresentInjector;

import dorteVo.DorteVoInjector;

import bonusesshare.BonusesShareInjector;

import bonusesrequest.BonusesRequestInjector;

import bonusesrequest.TokenProviderInjector;

import bonuseshistory.BonusesHistoryInjector;

import bonusescard.BonusesCardInjector;

import bonusesabout.BonusesAboutInjector;

import notifications.NotificationsInjector;

import app.main.orders.OrdersComponent;

import orders.OrderFragmentInjector;

import payment.PaymentInjector;

import paymentcard.PaymentCardInjector;

import paymentsheet.PaymentEntryPoint;

import paymentdetails.PaymentDetailsInjector;

import shops.ShopsFragmentInjector;

import ordershistory.OrdersHistoryInjector;

import ordersdetails.OrdersDetailsInjector;

import sellario.SellaRioInjector;

import regionselect.RegionInjector;

import search.SearchFragmentInjector;

import ui.update.UpdateRequestInjector;

/**
 * A screen that casts its component to an injector type needs that component object to implement
 * the injector; if it does not, the plain checked cast in the screen's inject step throws
 * ClassCastException when the fragment attaches, since UnsafeCasts only covers the cast of the
 * fragment itself. The order of this list carries no meaning. Java cannot implement two interfaces
 * whose methods share a name and parameter types but differ in return type, so each new inject
 * overload added here needs a parameter type not already used that way by another interface.
 */
public abstract class ViewModelComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, IxriNexInjector, ArVisionInjector, ObvoVoInjector, CameraInjector, QuaneVioInjector, PasswordRecoveryInjector, SendCodeComponent, SignInEntryPoint, FragmentInjector, SignUpFragmentInjector, CustomAlertEntryPoint, BasketFragmentInjector, CategoriesMainInjector, CategoriesFragmentInjector, TelnevelInfoInjector, CreateOrderInjector, AddressInjector, CreateOrderSuccessInjector, CreateOrderInfoInjector, OnlinePayInjector, CreateOrderPayInjector, CreateOrderSummaryInjector, OrderCouponInjector, PayTypesSheetEntryPoint, DeliveryAddressInjector, DeliveryAddressMapInjector, FavoritesInjector, HomeFragmentInjector, CurrentRegionInjector, CurrentRegionSheetInjector, DeliveryDataInjector, StoriesInjector, HomeUpdateInjector, ImagesComponent, InfoDialogInjector, ModuleSystemEntryPoint, ProductsFragmentInjector, ProductFragmentInjector, ProductDetailInjector, GalteTixFragmentInjector, JalriLinInjector, CalbeNexForInjector, ReviewsInjector, ProductsFilterInjector, SortSheetInjector, ProductsSetInjector, ProductsSetEntryPoint, UserSettingsInjector, AccountsInjector, DeleteAccountConfirmInjector, BonusesInjector, BonusesPresentInjector, DorteVoInjector, BonusesShareInjector, BonusesRequestInjector, TokenProviderInjector, BonusesHistoryInjector, BonusesCardInjector, BonusesAboutInjector, NotificationsInjector, OrdersComponent, OrderFragmentInjector, PaymentInjector, PaymentCardInjector, PaymentEntryPoint, PaymentDetailsInjector, ShopsFragmentInjector, OrdersHistoryInjector, OrdersDetailsInjector, SellaRioInjector, RegionInjector, SearchFragmentInjector, UpdateRequestInjector {
}
