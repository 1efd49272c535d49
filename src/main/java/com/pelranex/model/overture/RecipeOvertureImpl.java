/*
 * Holds a recipe as a mutable tree: an outer object with one detail, which carries nutrition
 * numbers, text fields and four lists (related recipe summaries, product references, ingredient
 * groups and special features), and each ingredient group carries its own list of ingredients.
 * Every level offers getters, setters, value-based equals and hashCode, a toString, a copy
 * constructor that runs copyFrom, and a fluent Builder that writes straight into one instance.
 * Copying walks down the tree: the outer copyFrom wraps the detail in a new DetailImpl, whose
 * copyFrom rebuilds its lists with fresh element objects, and IngredientGroupImpl does the same
 * for its ingredients. Setters, getters and builder setters pass list and object references
 * through unchanged, so only the copy path gives an object that no longer shares state with its
 * source.
 */
package com.pelranex.model.overture;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Outer recipe holder with a single detail field; equality, hashing and copying all come down to
 * that one field.
 */
public class RecipeOvertureImpl implements RecipeOverture , SCRATCHMutableCopyable<RecipeOverture> {

    /**
     * Package-private and nullable; null stays null through copyFrom, equals and hashCode.
     */
    Detail detail;

    /**
     * Copy constructor: runs the empty constructor, then copyFrom, so the new object gets its own
     * DetailImpl instead of sharing the source's detail. A null source throws NullPointerException
     * when copyFrom calls source.detail().
     */
    public RecipeOvertureImpl(RecipeOverture recipeOverture) {
        this();
        copyFrom(recipeOverture);
    }

    public RecipeOvertureImpl() {
    }

    @Override
    public Detail detail() {
        return detail;
    }

    /**
     * Stores the given detail by reference with no copy, unlike the copy constructor, so later
     * changes made through the caller's DetailImpl show up here and change this object's hashCode.
     */
    @ObjectiveCName("setDetail:")
    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * Two outer objects are equal only when both are exactly this class and their details are
     * equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so another RecipeOverture implementation holding
        // an equal detail still compares unequal, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        RecipeOverture that = (RecipeOverture) o;

        // Null-safe comparison: a null detail matches only a null detail; otherwise the detail's
        // own equals decides.
        if (detail() != null ? !detail().equals(that.detail()) : that.detail() != null) return false;

        return true;
    }

    /**
     * Must stay in step with equals so that equal objects hash alike in hash-based collections.
     */
    @Override
    public int hashCode() {
        int result = 0;
        // With result starting at 0, this gives exactly the detail's hash, or 0 for a null detail;
        // for example a detail hashing to 7 gives 31 * 0 + 7 = 7.
        result = 31 * result + (detail() != null ? detail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for a missing detail and otherwise calls the detail's
        // toString, which for a DetailImpl expands every field.
        return "RecipeOverture{" +
                "detail=" + detail +
                '}';
    }

    @Nonnull
    public RecipeOverture validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<String>();

        if (nullNonnullFields.isEmpty()) {
            return this;
        } else {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
    }

    /**
     * Returns an independent copy through the copy constructor, so the copy's detail and lists can
     * be changed without touching this object.
     */
    @Nonnull
    @Override
    public RecipeOvertureImpl newCopy() {
        return new RecipeOvertureImpl(this);
    }

    /**
     * Overwrites this object's detail with a new DetailImpl built from the source's detail, or
     * with null when the source has none. The result is always a DetailImpl even when the source
     * detail is another Detail implementation, and because equals checks getClass, such a copy
     * compares unequal to a detail of that other class.
     */
    @Override
    public void copyFrom(@Nonnull RecipeOverture source) {
        this.detail = source.detail() == null ? null : new DetailImpl(source.detail());
    }

    
    
    /**
     * Mutable recipe detail holding text fields, nullable Double measurements and four lists; the
     * copy constructor and copyFrom give it its own lists, while setters and builder setters store
     * whatever reference they receive.
     */
    public static class DetailImpl implements RecipeOverture.Detail, SCRATCHMutableCopyable<RecipeOverture.Detail> {

    	/**
    	 * Text fields are nullable Strings that are shared by reference on copy; strings cannot
    	 * change, so sharing them does not tie copies together.
    	 */
    	String preparationSteps;
    	String servingSuggestions;
    	String difficultyLevel;
    	String typeOfDish;
    	String wine;
    	String nutritionalServing;
    	/**
    	 * The numeric fields are boxed Doubles so that null can mean "not provided"; a 0.0 value
    	 * is a real value and is kept apart from null in equals and hashCode.
    	 */
    	Double nutritionalPerServing;
    	Double calories;
    	Double protein;
    	Double fibers;
    	Double fibersPercent;
    	Double trans;
    	Double saturated;
    	Double saturatedPercent;
    	Double polyunsaturated;
    	Double omega3;
    	Double omega6;
    	Double monounsaturated;
    	Double cholesterol;
    	Double sodium;
    	Double sodiumPercent;
    	Double carbohydrates;
    	Double carbohydratesPercent;
    	Double sugars;
    	Double vitaminA;
    	Double vitaminC;
    	Double calcium;
    	Double iron;
    	Double fat;
    	Double fatPercentage;
    	Double freezeTime;
    	Double fridgeTime;
    	Double macerationTime;
    	String mainKeyword;
    	/**
    	 * The four list fields are nullable; a null list and an empty list are different states,
    	 * since equals treats them as unequal and hashCode gives 0 for null but 1 for an empty
    	 * list.
    	 */
    	List<RecipeSummaryOverture> relatedRecipes;
    	List<String> productReferences;
    	List<RecipeOverture.IngredientGroup> ingredientGroups;
    	String imageUrl;
    	String displayName;
    	String id;
    	String prepTime;
    	String cookTime;
    	String totalTime;
    	String portions;
    	List<RecipeSummaryOverture.SpecialFeatures> specialFeatures;

        /**
         * Copy constructor: starts from an empty object and fills it with copyFrom, which rebuilds
         * all four lists. A null detail throws NullPointerException on its first accessor call.
         */
        public DetailImpl(Detail detail) {
            this();
            copyFrom(detail);
        }

        public DetailImpl() {
        }

		@Override
		public String preparationSteps() {
			return preparationSteps;
		}

		@Override
		public String servingSuggestions() {
			return servingSuggestions;
		}

		@Override
		public String difficultyLevel() {
			return difficultyLevel;
		}

		@Override
		public String typeOfDish() {
			return typeOfDish;
		}

		@Override
		public String wine() {
			return wine;
		}

		@Override
		public String nutritionalServing() {
			return nutritionalServing;
		}

		@Override
		public Double nutritionalPerServing() {
			return nutritionalPerServing;
		}

		@Override
		public Double calories() {
			return calories;
		}

		@Override
		public Double protein() {
			return protein;
		}

		@Override
		public Double fibers() {
			return fibers;
		}

		@Override
		public Double fibersPercent() {
			return fibersPercent;
		}

		@Override
		public Double trans() {
			return trans;
		}

		@Override
		public Double saturated() {
			return saturated;
		}

		@Override
		public Double saturatedPercent() {
			return saturatedPercent;
		}

		@Override
		public Double polyunsaturated() {
			return polyunsaturated;
		}

		@Override
		public Double omega3() {
			return omega3;
		}

		@Override
		public Double omega6() {
			return omega6;
		}

		@Override
		public Double monounsaturated() {
			return monounsaturated;
		}

		@Override
		public Double cholesterol() {
			return cholesterol;
		}

		@Override
		public Double sodium() {
			return sodium;
		}

		@Override
		public Double sodiumPercent() {
			return sodiumPercent;
		}

		@Override
		public Double carbohydrates() {
			return carbohydrates;
		}

		@Override
		public Double carbohydratesPercent() {
			return carbohydratesPercent;
		}

		@Override
		public Double sugars() {
			return sugars;
		}

		@Override
		public Double vitaminA() {
			return vitaminA;
		}

		@Override
		public Double vitaminC() {
			return vitaminC;
		}

		@Override
		public Double calcium() {
			return calcium;
		}

		@Override
		public Double iron() {
			return iron;
		}

		@Override
		public Double fat() {
			return fat;
		}

		@Override
		public Double fatPercentage() {
			return fatPercentage;
		}

		@Override
		public Double freezeTime() {
			return freezeTime;
		}

		@Override
		public Double fridgeTime() {
			return fridgeTime;
		}

		@Override
		public Double macerationTime() {
			return macerationTime;
		}

		@Override
		public String mainKeyword() {
			return mainKeyword;
		}

		/**
		 * Returns the stored list itself, not a copy, so a caller that adds or removes elements
		 * changes this object's state and hash code.
		 */
		@Override
		public List<RecipeSummaryOverture> relatedRecipes() {
			return relatedRecipes;
		}

		@Override
		public List<String> productReferences() {
			return productReferences;
		}

		@Override
		public List<IngredientGroup> ingredientGroups() {
			return ingredientGroups;
		}

		@Override
		public String imageUrl() {
			return imageUrl;
		}

		@Override
		public String displayName() {
			return displayName;
		}

		@Override
		public String id() {
			return id;
		}

		@Override
		public String prepTime() {
			return prepTime;
		}

		@Override
		public String cookTime() {
			return cookTime;
		}

		@Override
		public String totalTime() {
			return totalTime;
		}

		@Override
		public String portions() {
			return portions;
		}

		@Override
		public List<RecipeSummaryOverture.SpecialFeatures> specialFeatures() {
			return specialFeatures;
		}

		/**
		 * Like every setter in this class, stores the argument as given with no validation, so
		 * null clears the field.
		 */
		@ObjectiveCName("setPreparationSteps:")
		public void setPreparationSteps(String preparationSteps) {
			this.preparationSteps = preparationSteps;
		}

		@ObjectiveCName("setServingSuggestions:")
		public void setServingSuggestions(String servingSuggestions) {
			this.servingSuggestions = servingSuggestions;
		}

		@ObjectiveCName("setDifficultyLevel:")
		public void setDifficultyLevel(String difficultyLevel) {
			this.difficultyLevel = difficultyLevel;
		}

		@ObjectiveCName("setTypeOfDish:")
		public void setTypeOfDish(String typeOfDish) {
			this.typeOfDish = typeOfDish;
		}

		@ObjectiveCName("setWine:")
		public void setWine(String wine) {
			this.wine = wine;
		}

		@ObjectiveCName("setNutritionalServing:")
		public void setNutritionalServing(String nutritionalServing) {
			this.nutritionalServing = nutritionalServing;
		}

		@ObjectiveCName("setNutritionalPerServing:")
		public void setNutritionalPerServing(Double nutritionalPerServing) {
			this.nutritionalPerServing = nutritionalPerServing;
		}

		@ObjectiveCName("setCalories:")
		public void setCalories(Double calories) {
			this.calories = calories;
		}

		@ObjectiveCName("setProtein:")
		public void setProtein(Double protein) {
			this.protein = protein;
		}

		@ObjectiveCName("setFibers:")
		public void setFibers(Double fibers) {
			this.fibers = fibers;
		}

		@ObjectiveCName("setFibersPercent:")
		public void setFibersPercent(Double fibersPercent) {
			this.fibersPercent = fibersPercent;
		}

		@ObjectiveCName("setTrans:")
		public void setTrans(Double trans) {
			this.trans = trans;
		}

		@ObjectiveCName("setSaturated:")
		public void setSaturated(Double saturated) {
			this.saturated = saturated;
		}

		@ObjectiveCName("setSaturatedPercent:")
		public void setSaturatedPercent(Double saturatedPercent) {
			this.saturatedPercent = saturatedPercent;
		}

		@ObjectiveCName("setPolyunsaturated:")
		public void setPolyunsaturated(Double polyunsaturated) {
			this.polyunsaturated = polyunsaturated;
		}

		@ObjectiveCName("setOmega3:")
		public void setOmega3(Double omega3) {
			this.omega3 = omega3;
		}

		@ObjectiveCName("setOmega6:")
		public void setOmega6(Double omega6) {
			this.omega6 = omega6;
		}

		@ObjectiveCName("setMonounsaturated:")
		public void setMonounsaturated(Double monounsaturated) {
			this.monounsaturated = monounsaturated;
		}

		@ObjectiveCName("setCholesterol:")
		public void setCholesterol(Double cholesterol) {
			this.cholesterol = cholesterol;
		}

		@ObjectiveCName("setSodium:")
		public void setSodium(Double sodium) {
			this.sodium = sodium;
		}

		@ObjectiveCName("setSodiumPercent:")
		public void setSodiumPercent(Double sodiumPercent) {
			this.sodiumPercent = sodiumPercent;
		}

		@ObjectiveCName("setCarbohydrates:")
		public void setCarbohydrates(Double carbohydrates) {
			this.carbohydrates = carbohydrates;
		}

		@ObjectiveCName("setCarbohydratesPercent:")
		public void setCarbohydratesPercent(Double carbohydratesPercent) {
			this.carbohydratesPercent = carbohydratesPercent;
		}

		@ObjectiveCName("setSugars:")
		public void setSugars(Double sugars) {
			this.sugars = sugars;
		}

		@ObjectiveCName("setVitaminA:")
		public void setVitaminA(Double vitaminA) {
			this.vitaminA = vitaminA;
		}

		@ObjectiveCName("setVitaminC:")
		public void setVitaminC(Double vitaminC) {
			this.vitaminC = vitaminC;
		}

		@ObjectiveCName("setCalcium:")
		public void setCalcium(Double calcium) {
			this.calcium = calcium;
		}

		@ObjectiveCName("setIron:")
		public void setIron(Double iron) {
			this.iron = iron;
		}

		@ObjectiveCName("setFat:")
		public void setFat(Double fat) {
			this.fat = fat;
		}

		@ObjectiveCName("setFatPercentage:")
		public void setFatPercentage(Double fatPercentage) {
			this.fatPercentage = fatPercentage;
		}

		@ObjectiveCName("setFreezeTime:")
		public void setFreezeTime(Double freezeTime) {
			this.freezeTime = freezeTime;
		}

		@ObjectiveCName("setFridgeTime:")
		public void setFridgeTime(Double fridgeTime) {
			this.fridgeTime = fridgeTime;
		}

		@ObjectiveCName("setMacerationTime:")
		public void setMacerationTime(Double macerationTime) {
			this.macerationTime = macerationTime;
		}

		@ObjectiveCName("setMainKeyword:")
		public void setMainKeyword(String mainKeyword) {
			this.mainKeyword = mainKeyword;
		}

		/**
		 * Keeps the caller's list by reference; later changes to that list, or to the summary
		 * objects in it, are visible through this object until a copy is made.
		 */
		@ObjectiveCName("setRelatedRecipes:")
		public void setRelatedRecipes(List<RecipeSummaryOverture> relatedRecipes) {
			this.relatedRecipes = relatedRecipes;
		}

		@ObjectiveCName("setProductReferences:")
		public void setProductReferences(List<String> productReferences) {
			this.productReferences = productReferences;
		}

		@ObjectiveCName("setIngredientGroups:")
		public void setIngredientGroups(List<IngredientGroup> ingredientGroups) {
			this.ingredientGroups = ingredientGroups;
		}

		@ObjectiveCName("setImageUrl:")
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		@ObjectiveCName("setDisplayName:")
		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		@ObjectiveCName("setId:")
		public void setId(String id) {
			this.id = id;
		}

		@ObjectiveCName("setPrepTime:")
		public void setPrepTime(String prepTime) {
			this.prepTime = prepTime;
		}

		@ObjectiveCName("setCookTime:")
		public void setCookTime(String cookTime) {
			this.cookTime = cookTime;
		}

		@ObjectiveCName("setTotalTime:")
		public void setTotalTime(String totalTime) {
			this.totalTime = totalTime;
		}

		@ObjectiveCName("setPortions:")
		public void setPortions(String portions) {
			this.portions = portions;
		}

		@ObjectiveCName("setSpecialFeatures:")
		public void setSpecialFeatures(List<RecipeSummaryOverture.SpecialFeatures> specialFeatures) {
			this.specialFeatures = specialFeatures;
		}

		/**
		 * Field-by-field value comparison over all forty-four fields; each check returns false at
		 * the first difference, so cost grows with how many leading fields match.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			// getClass rather than instanceof keeps equals symmetric: a DetailImpl never equals
			// another Detail implementation, even one holding the same values.
			if (o == null || getClass() != o.getClass())
				return false;

			// The cast is safe once the class check passes, and comparing through the interface
			// accessors keeps each check in the same form as hashCode.
			Detail that = (Detail) o;

			// Each check follows one null-safe pattern: when this side is null the other side must
			// also be null, otherwise String, Double or List equals decides.
			if (preparationSteps() != null ? !preparationSteps().equals(that.preparationSteps())
					: that.preparationSteps() != null)
				return false;
			if (servingSuggestions() != null ? !servingSuggestions().equals(that.servingSuggestions())
					: that.servingSuggestions() != null)
				return false;
			if (difficultyLevel() != null ? !difficultyLevel().equals(that.difficultyLevel())
					: that.difficultyLevel() != null)
				return false;
			if (typeOfDish() != null ? !typeOfDish().equals(that.typeOfDish()) : that.typeOfDish() != null)
				return false;
			if (wine() != null ? !wine().equals(that.wine()) : that.wine() != null)
				return false;
			if (nutritionalServing() != null ? !nutritionalServing().equals(that.nutritionalServing())
					: that.nutritionalServing() != null)
				return false;
			// Double.equals compares bit patterns, so NaN equals NaN while 0.0 does not equal
			// -0.0, which differs from comparing with the == operator on primitive doubles.
			if (nutritionalPerServing() != null ? !nutritionalPerServing().equals(that.nutritionalPerServing())
					: that.nutritionalPerServing() != null)
				return false;
			if (calories() != null ? !calories().equals(that.calories()) : that.calories() != null)
				return false;
			if (protein() != null ? !protein().equals(that.protein()) : that.protein() != null)
				return false;
			if (fibers() != null ? !fibers().equals(that.fibers()) : that.fibers() != null)
				return false;
			if (fibersPercent() != null ? !fibersPercent().equals(that.fibersPercent()) : that.fibersPercent() != null)
				return false;
			if (trans() != null ? !trans().equals(that.trans()) : that.trans() != null)
				return false;
			if (saturated() != null ? !saturated().equals(that.saturated()) : that.saturated() != null)
				return false;
			if (saturatedPercent() != null ? !saturatedPercent().equals(that.saturatedPercent())
					: that.saturatedPercent() != null)
				return false;
			if (polyunsaturated() != null ? !polyunsaturated().equals(that.polyunsaturated())
					: that.polyunsaturated() != null)
				return false;
			if (omega3() != null ? !omega3().equals(that.omega3()) : that.omega3() != null)
				return false;
			if (omega6() != null ? !omega6().equals(that.omega6()) : that.omega6() != null)
				return false;
			if (monounsaturated() != null ? !monounsaturated().equals(that.monounsaturated())
					: that.monounsaturated() != null)
				return false;
			if (cholesterol() != null ? !cholesterol().equals(that.cholesterol()) : that.cholesterol() != null)
				return false;
			if (sodium() != null ? !sodium().equals(that.sodium()) : that.sodium() != null)
				return false;
			if (sodiumPercent() != null ? !sodiumPercent().equals(that.sodiumPercent())
					: that.sodiumPercent() != null)
				return false;
			if (carbohydrates() != null ? !carbohydrates().equals(that.carbohydrates())
					: that.carbohydrates() != null)
				return false;
			if (carbohydratesPercent() != null ? !carbohydratesPercent().equals(that.carbohydratesPercent())
					: that.carbohydratesPercent() != null)
				return false;
			if (sugars() != null ? !sugars().equals(that.sugars()) : that.sugars() != null)
				return false;
			if (vitaminA() != null ? !vitaminA().equals(that.vitaminA()) : that.vitaminA() != null)
				return false;
			if (vitaminC() != null ? !vitaminC().equals(that.vitaminC()) : that.vitaminC() != null)
				return false;
			if (calcium() != null ? !calcium().equals(that.calcium()) : that.calcium() != null)
				return false;
			if (iron() != null ? !iron().equals(that.iron()) : that.iron() != null)
				return false;
			if (fat() != null ? !fat().equals(that.fat()) : that.fat() != null)
				return false;
			if (fatPercentage() != null ? !fatPercentage().equals(that.fatPercentage()) : that.fatPercentage() != null)
				return false;
			if (freezeTime() != null ? !freezeTime().equals(that.freezeTime()) : that.freezeTime() != null)
				return false;
			if (fridgeTime() != null ? !fridgeTime().equals(that.fridgeTime()) : that.fridgeTime() != null)
				return false;
			if (macerationTime() != null ? !macerationTime().equals(that.macerationTime())
					: that.macerationTime() != null)
				return false;
			if (mainKeyword() != null ? !mainKeyword().equals(that.mainKeyword()) : that.mainKeyword() != null)
				return false;
			// List.equals compares size and then elements pairwise in order, so the same related
			// recipes in a different order make the details unequal, and element classes decide
			// the comparison for each pair.
			if (relatedRecipes() != null ? !relatedRecipes().equals(that.relatedRecipes())
					: that.relatedRecipes() != null)
				return false;
			if (productReferences() != null ? !productReferences().equals(that.productReferences())
					: that.productReferences() != null)
				return false;
			if (ingredientGroups() != null ? !ingredientGroups().equals(that.ingredientGroups())
					: that.ingredientGroups() != null)
				return false;
			if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null)
				return false;
			if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
				return false;
			if (id() != null ? !id().equals(that.id()) : that.id() != null)
				return false;
			if (prepTime() != null ? !prepTime().equals(that.prepTime()) : that.prepTime() != null)
				return false;
			if (cookTime() != null ? !cookTime().equals(that.cookTime()) : that.cookTime() != null)
				return false;
			if (totalTime() != null ? !totalTime().equals(that.totalTime()) : that.totalTime() != null)
				return false;
			if (portions() != null ? !portions().equals(that.portions()) : that.portions() != null)
				return false;
			// A new field added to this class has to be added here, in hashCode, toString,
			// copyFrom, its setter and the Builder, or copies and equality checks will quietly
			// ignore it.
			if (specialFeatures() != null ? !specialFeatures().equals(that.specialFeatures())
					: that.specialFeatures() != null)
				return false;

			return true;
		}

		/**
		 * Folds every field into a 31-based polynomial in the same field order as equals, so
		 * objects that equal each other hash alike; int overflow wraps silently, as Java defines.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			// Starting from 0, a detail with every field null hashes to 0. A detail with only
			// specialFeatures set hashes to that list's hash, and one with only preparationSteps
			// set hashes to that string's hash times 31 raised to 43, wrapped to 32 bits.
			result = 31 * result + (preparationSteps() != null ? preparationSteps().hashCode() : 0);
			result = 31 * result + (servingSuggestions() != null ? servingSuggestions().hashCode() : 0);
			result = 31 * result + (difficultyLevel() != null ? difficultyLevel().hashCode() : 0);
			result = 31 * result + (typeOfDish() != null ? typeOfDish().hashCode() : 0);
			result = 31 * result + (wine() != null ? wine().hashCode() : 0);
			result = 31 * result + (nutritionalServing() != null ? nutritionalServing().hashCode() : 0);
			result = 31 * result + (nutritionalPerServing() != null ? nutritionalPerServing().hashCode() : 0);
			// Double.hashCode mixes the value's bits, so 0.0 and -0.0 hash differently, which
			// matches how Double.equals treats them.
			result = 31 * result + (calories() != null ? calories().hashCode() : 0);
			result = 31 * result + (protein() != null ? protein().hashCode() : 0);
			result = 31 * result + (fibers() != null ? fibers().hashCode() : 0);
			result = 31 * result + (fibersPercent() != null ? fibersPercent().hashCode() : 0);
			result = 31 * result + (trans() != null ? trans().hashCode() : 0);
			result = 31 * result + (saturated() != null ? saturated().hashCode() : 0);
			result = 31 * result + (saturatedPercent() != null ? saturatedPercent().hashCode() : 0);
			result = 31 * result + (polyunsaturated() != null ? polyunsaturated().hashCode() : 0);
			result = 31 * result + (omega3() != null ? omega3().hashCode() : 0);
			result = 31 * result + (omega6() != null ? omega6().hashCode() : 0);
			result = 31 * result + (monounsaturated() != null ? monounsaturated().hashCode() : 0);
			result = 31 * result + (cholesterol() != null ? cholesterol().hashCode() : 0);
			result = 31 * result + (sodium() != null ? sodium().hashCode() : 0);
			result = 31 * result + (sodiumPercent() != null ? sodiumPercent().hashCode() : 0);
			result = 31 * result + (carbohydrates() != null ? carbohydrates().hashCode() : 0);
			result = 31 * result + (carbohydratesPercent() != null ? carbohydratesPercent().hashCode() : 0);
			result = 31 * result + (sugars() != null ? sugars().hashCode() : 0);
			result = 31 * result + (vitaminA() != null ? vitaminA().hashCode() : 0);
			result = 31 * result + (vitaminC() != null ? vitaminC().hashCode() : 0);
			result = 31 * result + (calcium() != null ? calcium().hashCode() : 0);
			result = 31 * result + (iron() != null ? iron().hashCode() : 0);
			result = 31 * result + (fat() != null ? fat().hashCode() : 0);
			result = 31 * result + (fatPercentage() != null ? fatPercentage().hashCode() : 0);
			result = 31 * result + (freezeTime() != null ? freezeTime().hashCode() : 0);
			result = 31 * result + (fridgeTime() != null ? fridgeTime().hashCode() : 0);
			result = 31 * result + (macerationTime() != null ? macerationTime().hashCode() : 0);
			result = 31 * result + (mainKeyword() != null ? mainKeyword().hashCode() : 0);
			// List.hashCode starts at 1 and folds element hashes in order, so an empty list adds 1
			// while a null list adds 0, keeping the two states apart.
			result = 31 * result + (relatedRecipes() != null ? relatedRecipes().hashCode() : 0);
			result = 31 * result + (productReferences() != null ? productReferences().hashCode() : 0);
			result = 31 * result + (ingredientGroups() != null ? ingredientGroups().hashCode() : 0);
			result = 31 * result + (imageUrl() != null ? imageUrl().hashCode() : 0);
			result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
			result = 31 * result + (id() != null ? id().hashCode() : 0);
			result = 31 * result + (prepTime() != null ? prepTime().hashCode() : 0);
			result = 31 * result + (cookTime() != null ? cookTime().hashCode() : 0);
			result = 31 * result + (totalTime() != null ? totalTime().hashCode() : 0);
			result = 31 * result + (portions() != null ? portions().hashCode() : 0);
			result = 31 * result + (specialFeatures() != null ? specialFeatures().hashCode() : 0);
			return result;
		}

		/**
		 * Reads the fields directly rather than through the accessors and prints every one,
		 * including nulls as "null"; nested lists print through their own toString, so output can
		 * be long for large ingredient groups.
		 */
		@Override
		public String toString() {
			return "Detail{" + "preparationSteps=" + preparationSteps + ", servingSuggestions=" + servingSuggestions
					+ ", difficultyLevel=" + difficultyLevel + ", typeOfDish=" + typeOfDish + ", wine=" + wine
					+ ", nutritionalServing=" + nutritionalServing + ", nutritionalPerServing=" + nutritionalPerServing
					+ ", calories=" + calories + ", protein=" + protein + ", fibers=" + fibers + ", fibersPercent="
					+ fibersPercent + ", trans=" + trans + ", saturated=" + saturated + ", saturatedPercent="
					+ saturatedPercent + ", polyunsaturated=" + polyunsaturated + ", omega3=" + omega3 + ", omega6="
					+ omega6 + ", monounsaturated=" + monounsaturated + ", cholesterol=" + cholesterol + ", sodium="
					+ sodium + ", sodiumPercent=" + sodiumPercent + ", carbohydrates=" + carbohydrates
					+ ", carbohydratesPercent=" + carbohydratesPercent + ", sugars=" + sugars + ", vitaminA=" + vitaminA
					+ ", vitaminC=" + vitaminC + ", calcium=" + calcium + ", iron=" + iron + ", fat=" + fat
					+ ", fatPercentage=" + fatPercentage + ", freezeTime=" + freezeTime + ", fridgeTime=" + fridgeTime
					+ ", macerationTime=" + macerationTime + ", mainKeyword=" + mainKeyword + ", relatedRecipes="
					+ relatedRecipes + ", productReferences=" + productReferences + ", ingredientGroups="
					+ ingredientGroups + ", imageUrl=" + imageUrl + ", displayName=" + displayName + ", id=" + id
					+ ", prepTime=" + prepTime + ", cookTime=" + cookTime + ", totalTime=" + totalTime + ", portions="
					+ portions + ", specialFeatures=" + specialFeatures + '}';
		}

		@Nonnull
		public Detail validateNonnull() {
			List<String> nullNonnullFields = new ArrayList<String>();

			if (nullNonnullFields.isEmpty()) {
				return this;
			} else {
				throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
			}
		}

		/**
		 * Deep copy through the copy constructor; the returned object has its own lists and
		 * element objects, so editing it leaves this detail unchanged.
		 */
		@Nonnull
		@Override
		public DetailImpl newCopy() {
			return new DetailImpl(this);
		}

		/**
		 * Builds a new ArrayList holding a new RecipeSummaryOvertureImpl for each source element,
		 * so the copy shares neither the list nor the element objects with the source. A null
		 * source list stays null instead of becoming empty.
		 */
		private List<RecipeSummaryOverture> deepCopyRelatedRecipes(List<RecipeSummaryOverture> source) {
			if (source == null) {
				return null;
			}
			List<RecipeSummaryOverture> deepCopy = new ArrayList<RecipeSummaryOverture>();
			for (RecipeSummaryOverture sourceElt : source) {
				// Null elements are kept as nulls in the same positions, so a source list [a,
				// null, b] yields a three-element copy with null in the middle.
				deepCopy.add(sourceElt == null ? null : new RecipeSummaryOvertureImpl(sourceElt));
			}
			return deepCopy;
		}

		/**
		 * Copies the list container only; the String elements are shared, which is enough because
		 * strings cannot change. Null lists stay null.
		 */
		private List<String> deepCopyProductReferences(List<String> source) {
			if (source == null) {
				return null;
			}
			List<String> deepCopy = new ArrayList<String>();
			for (String sourceElt : source) {
				// Elements are appended in source order, so list equality between the copy and its
				// source still holds.
				deepCopy.add(sourceElt);
			}
			return deepCopy;
		}

		/**
		 * Same pattern as the related-recipe copy: each non-null group becomes a new
		 * IngredientGroupImpl, whose own copy constructor in turn rebuilds its ingredient list,
		 * giving a copy two levels deep.
		 */
		private List<IngredientGroup> deepCopyIngredientGroups(List<IngredientGroup> source) {
			if (source == null) {
				return null;
			}
			List<IngredientGroup> deepCopy = new ArrayList<IngredientGroup>();
			for (IngredientGroup sourceElt : source) {
				deepCopy.add(sourceElt == null ? null : new IngredientGroupImpl(sourceElt));
			}
			return deepCopy;
		}

		/**
		 * Gives the copied detail its own special-features list of new SpecialFeaturesImpl
		 * objects, with null elements and a null list kept as they are.
		 */
		private List<RecipeSummaryOverture.SpecialFeatures> deepCopySpecialFeatures(
				List<RecipeSummaryOverture.SpecialFeatures> source) {
			if (source == null) {
				return null;
			}
			List<RecipeSummaryOverture.SpecialFeatures> deepCopy = new ArrayList<RecipeSummaryOverture.SpecialFeatures>();
			for (RecipeSummaryOverture.SpecialFeatures sourceElt : source) {
				deepCopy
						.add(sourceElt == null ? null : new RecipeSummaryOvertureImpl.SpecialFeaturesImpl(sourceElt));
			}
			return deepCopy;
		}

		/**
		 * Overwrites every field of this object from the source, so nothing set earlier survives;
		 * scalar values are taken as they are, while the four lists go through the deepCopy
		 * helpers.
		 */
		@Override
		public void copyFrom(@Nonnull Detail source) {

			// Strings and Doubles are taken by reference; both types are immutable, so sharing
			// them cannot link this object's state to the source.
			this.preparationSteps = source.preparationSteps();
			this.servingSuggestions = source.servingSuggestions();
			this.difficultyLevel = source.difficultyLevel();
			this.typeOfDish = source.typeOfDish();
			this.wine = source.wine();
			this.nutritionalServing = source.nutritionalServing();
			this.nutritionalPerServing = source.nutritionalPerServing();
			this.calories = source.calories();
			this.protein = source.protein();
			this.fibers = source.fibers();
			this.fibersPercent = source.fibersPercent();
			this.trans = source.trans();
			this.saturated = source.saturated();
			this.saturatedPercent = source.saturatedPercent();
			this.polyunsaturated = source.polyunsaturated();
			this.omega3 = source.omega3();
			this.omega6 = source.omega6();
			this.monounsaturated = source.monounsaturated();
			this.cholesterol = source.cholesterol();
			this.sodium = source.sodium();
			this.sodiumPercent = source.sodiumPercent();
			this.carbohydrates = source.carbohydrates();
			this.carbohydratesPercent = source.carbohydratesPercent();
			this.sugars = source.sugars();
			this.vitaminA = source.vitaminA();
			this.vitaminC = source.vitaminC();
			this.calcium = source.calcium();
			this.iron = source.iron();
			this.fat = source.fat();
			this.fatPercentage = source.fatPercentage();
			this.freezeTime = source.freezeTime();
			this.fridgeTime = source.fridgeTime();
			this.macerationTime = source.macerationTime();
			this.mainKeyword = source.mainKeyword();
			// Lists are rebuilt rather than assigned, so a later change to the source's lists, or
			// to the objects inside them, does not reach this object.
			this.relatedRecipes = deepCopyRelatedRecipes(source.relatedRecipes());
			this.productReferences = deepCopyProductReferences(source.productReferences());
			this.ingredientGroups = deepCopyIngredientGroups(source.ingredientGroups());
			this.imageUrl = source.imageUrl();
			this.displayName = source.displayName();
			this.id = source.id();
			this.prepTime = source.prepTime();
			this.cookTime = source.cookTime();
			this.totalTime = source.totalTime();
			this.portions = source.portions();
			this.specialFeatures = deepCopySpecialFeatures(source.specialFeatures());
		}

		/**
		 * Starts a builder over a fresh, empty DetailImpl.
		 */
		@Nonnull
		public static Builder builder() {
			return new Builder();
		}

		/**
		 * Starts a builder over a deep copy of the source, so building from it never changes the
		 * source detail.
		 */
		@Nonnull
		public static Builder builder(@Nonnull Detail source) {
			return new Builder(source);
		}

		/**
		 * Returns this same object unchanged; build relies on it to hand back the builder's
		 * instance.
		 */
		public DetailImpl applyDefaults() {
			return this;
		}

		/**
		 * Fluent builder that writes each value straight into one DetailImpl through its setters
		 * and returns itself so calls can be chained.
		 */
		public static class Builder {

			/**
			 * The one object this builder fills in; build returns it rather than a copy, so
			 * builder calls made after build still change the object already returned.
			 */
			private final DetailImpl instance;

			public Builder() {
				instance = new DetailImpl();
			}

			@ObjectiveCName("builderFrom:")
			public Builder(@Nonnull Detail source) {
				// Goes through the DetailImpl copy constructor, so the builder starts from an
				// independent deep copy of the source.
				instance = new DetailImpl(source);
			}

			@ObjectiveCName("preparationSteps:")
			public Builder preparationSteps(String preparationSteps) {
				instance.setPreparationSteps(preparationSteps);
				return this;
			}

			@ObjectiveCName("servingSuggestions:")
			public Builder servingSuggestions(String servingSuggestions) {
				instance.setServingSuggestions(servingSuggestions);
				return this;
			}

			@ObjectiveCName("difficultyLevel:")
			public Builder difficultyLevel(String difficultyLevel) {
				instance.setDifficultyLevel(difficultyLevel);
				return this;
			}

			@ObjectiveCName("typeOfDish:")
			public Builder typeOfDish(String typeOfDish) {
				instance.setTypeOfDish(typeOfDish);
				return this;
			}

			@ObjectiveCName("wine:")
			public Builder wine(String wine) {
				instance.setWine(wine);
				return this;
			}

			@ObjectiveCName("nutritionalServing:")
			public Builder nutritionalServing(String nutritionalServing) {
				instance.setNutritionalServing(nutritionalServing);
				return this;
			}

			@ObjectiveCName("nutritionalPerServing:")
			public Builder nutritionalPerServing(Double nutritionalPerServing) {
				instance.setNutritionalPerServing(nutritionalPerServing);
				return this;
			}

			@ObjectiveCName("calories:")
			public Builder calories(Double calories) {
				instance.setCalories(calories);
				return this;
			}

			@ObjectiveCName("protein:")
			public Builder protein(Double protein) {
				instance.setProtein(protein);
				return this;
			}

			@ObjectiveCName("fibers:")
			public Builder fibers(Double fibers) {
				instance.setFibers(fibers);
				return this;
			}

			@ObjectiveCName("fibersPercent:")
			public Builder fibersPercent(Double fibersPercent) {
				instance.setFibersPercent(fibersPercent);
				return this;
			}

			@ObjectiveCName("trans:")
			public Builder trans(Double trans) {
				instance.setTrans(trans);
				return this;
			}

			@ObjectiveCName("saturated:")
			public Builder saturated(Double saturated) {
				instance.setSaturated(saturated);
				return this;
			}

			@ObjectiveCName("saturatedPercent:")
			public Builder saturatedPercent(Double saturatedPercent) {
				instance.setSaturatedPercent(saturatedPercent);
				return this;
			}

			@ObjectiveCName("polyunsaturated:")
			public Builder polyunsaturated(Double polyunsaturated) {
				instance.setPolyunsaturated(polyunsaturated);
				return this;
			}

			@ObjectiveCName("omega3:")
			public Builder omega3(Double omega3) {
				instance.setOmega3(omega3);
				return this;
			}

			@ObjectiveCName("omega6:")
			public Builder omega6(Double omega6) {
				instance.setOmega6(omega6);
				return this;
			}

			@ObjectiveCName("monounsaturated:")
			public Builder monounsaturated(Double monounsaturated) {
				instance.setMonounsaturated(monounsaturated);
				return this;
			}

			@ObjectiveCName("cholesterol:")
			public Builder cholesterol(Double cholesterol) {
				instance.setCholesterol(cholesterol);
				return this;
			}

			@ObjectiveCName("sodium:")
			public Builder sodium(Double sodium) {
				instance.setSodium(sodium);
				return this;
			}

			@ObjectiveCName("sodiumPercent:")
			public Builder sodiumPercent(Double sodiumPercent) {
				instance.setSodiumPercent(sodiumPercent);
				return this;
			}

			@ObjectiveCName("carbohydrates:")
			public Builder carbohydrates(Double carbohydrates) {
				instance.setCarbohydrates(carbohydrates);
				return this;
			}

			@ObjectiveCName("carbohydratesPercent:")
			public Builder carbohydratesPercent(Double carbohydratesPercent) {
				instance.setCarbohydratesPercent(carbohydratesPercent);
				return this;
			}

			@ObjectiveCName("sugars:")
			public Builder sugars(Double sugars) {
				instance.setSugars(sugars);
				return this;
			}

			@ObjectiveCName("vitaminA:")
			public Builder vitaminA(Double vitaminA) {
				instance.setVitaminA(vitaminA);
				return this;
			}

			@ObjectiveCName("vitaminC:")
			public Builder vitaminC(Double vitaminC) {
				instance.setVitaminC(vitaminC);
				return this;
			}

			@ObjectiveCName("calcium:")
			public Builder calcium(Double calcium) {
				instance.setCalcium(calcium);
				return this;
			}

			@ObjectiveCName("iron:")
			public Builder iron(Double iron) {
				instance.setIron(iron);
				return this;
			}

			@ObjectiveCName("fat:")
			public Builder fat(Double fat) {
				instance.setFat(fat);
				return this;
			}

			@ObjectiveCName("fatPercentage:")
			public Builder fatPercentage(Double fatPercentage) {
				instance.setFatPercentage(fatPercentage);
				return this;
			}

			@ObjectiveCName("freezeTime:")
			public Builder freezeTime(Double freezeTime) {
				instance.setFreezeTime(freezeTime);
				return this;
			}

			@ObjectiveCName("fridgeTime:")
			public Builder fridgeTime(Double fridgeTime) {
				instance.setFridgeTime(fridgeTime);
				return this;
			}

			@ObjectiveCName("macerationTime:")
			public Builder macerationTime(Double macerationTime) {
				instance.setMacerationTime(macerationTime);
				return this;
			}

			@ObjectiveCName("mainKeyword:")
			public Builder mainKeyword(String mainKeyword) {
				instance.setMainKeyword(mainKeyword);
				return this;
			}

			@ObjectiveCName("relatedRecipes:")
			public Builder relatedRecipes(List<RecipeSummaryOverture> relatedRecipes) {
				// Stores the caller's list by reference, so a later addRelatedRecipesElement
				// replaces it with a new list rather than growing the caller's list.
				instance.setRelatedRecipes(relatedRecipes);
				return this;
			}

			/**
			 * Appends one summary by building a new list: it copies the current elements, adds the
			 * new one and stores the result. For example, after relatedRecipes(listA) with two
			 * items, this call stores a new three-item list while listA keeps two, and each append
			 * costs time in proportion to the current size.
			 */
			public Builder addRelatedRecipesElement(@Nonnull RecipeSummaryOverture relatedRecipesElt) {
				List<RecipeSummaryOverture> list = new ArrayList<RecipeSummaryOverture>();
				// A null current list is treated as empty, so the first append on a new builder
				// yields a one-element list.
				if (instance.relatedRecipes() != null) {
					list.addAll(instance.relatedRecipes());
				}
				list.add(relatedRecipesElt);
				instance.setRelatedRecipes(list);
				return this;
			}

			@ObjectiveCName("productReferences:")
			public Builder productReferences(List<String> productReferences) {
				instance.setProductReferences(productReferences);
				return this;
			}

			public Builder addProductReferencesElement(@Nonnull String productReferencesElt) {
				List<String> list = new ArrayList<String>();
				if (instance.productReferences() != null) {
					list.addAll(instance.productReferences());
				}
				list.add(productReferencesElt);
				instance.setProductReferences(list);
				return this;
			}

			@ObjectiveCName("ingredientGroups:")
			public Builder ingredientGroups(List<IngredientGroup> ingredientGroups) {
				instance.setIngredientGroups(ingredientGroups);
				return this;
			}

			/**
			 * Appends one ingredient group to a fresh copy of the current list; the group object
			 * itself is stored by reference, not copied.
			 */
			public Builder addIngredientGroupsElement(@Nonnull IngredientGroup ingredientGroupsElt) {
				List<IngredientGroup> list = new ArrayList<IngredientGroup>();
				if (instance.ingredientGroups() != null) {
					list.addAll(instance.ingredientGroups());
				}
				list.add(ingredientGroupsElt);
				instance.setIngredientGroups(list);
				return this;
			}

			@ObjectiveCName("imageUrl:")
			public Builder imageUrl(String imageUrl) {
				instance.setImageUrl(imageUrl);
				return this;
			}

			@ObjectiveCName("displayName:")
			public Builder displayName(String displayName) {
				instance.setDisplayName(displayName);
				return this;
			}

			@ObjectiveCName("id:")
			public Builder id(String id) {
				instance.setId(id);
				return this;
			}

			@ObjectiveCName("prepTime:")
			public Builder prepTime(String prepTime) {
				instance.setPrepTime(prepTime);
				return this;
			}

			@ObjectiveCName("cookTime:")
			public Builder cookTime(String cookTime) {
				instance.setCookTime(cookTime);
				return this;
			}

			@ObjectiveCName("totalTime:")
			public Builder totalTime(String totalTime) {
				instance.setTotalTime(totalTime);
				return this;
			}

			@ObjectiveCName("portions:")
			public Builder portions(String portions) {
				instance.setPortions(portions);
				return this;
			}

			@ObjectiveCName("specialFeatures:")
			public Builder specialFeatures(List<RecipeSummaryOverture.SpecialFeatures> specialFeatures) {
				instance.setSpecialFeatures(specialFeatures);
				return this;
			}

			/**
			 * Appends one special feature the same way: the current list, if any, is copied into a
			 * new ArrayList, the element is added, and the new list replaces the old one.
			 */
			public Builder addSpecialFeaturesElement(@Nonnull RecipeSummaryOverture.SpecialFeatures specialFeaturesElt) {
				List<RecipeSummaryOverture.SpecialFeatures> list = new ArrayList<RecipeSummaryOverture.SpecialFeatures>();
				if (instance.specialFeatures() != null) {
					list.addAll(instance.specialFeatures());
				}
				list.add(specialFeaturesElt);
				instance.setSpecialFeatures(list);
				return this;
			}

			/**
			 * Returns the builder's own instance after applyDefaults, which leaves it unchanged,
			 * so two build calls on one builder return the same object.
			 */
			@Nonnull
			public DetailImpl build() {
				return instance.applyDefaults();
			}
		}

	}

    
    /**
     * Mutable named group of ingredients; its copy constructor and copyFrom rebuild the ingredient
     * list with new IngredientImpl objects, while setters keep the caller's references.
     */
    public static class IngredientGroupImpl implements RecipeOverture.IngredientGroup, SCRATCHMutableCopyable<RecipeOverture.IngredientGroup> {

    	String title;
    	String id;
    	/**
    	 * Nullable and stored by reference through setIngredients; only copying gives this group a
    	 * list of its own.
    	 */
    	List<RecipeOverture.Ingredient> ingredients;

        /**
         * Copy constructor: fills an empty group with copyFrom, so title and id are shared strings
         * and the ingredients become a new list of new IngredientImpl objects. A null group throws
         * NullPointerException.
         */
        public IngredientGroupImpl(IngredientGroup ingredientGroup) {
            this();
            copyFrom(ingredientGroup);
        }

        public IngredientGroupImpl() {
        }

		@Override
		public String title() {
			return title;
		}

		@Override
		public String id() {
			return id;
		}

		@Override
		public List<Ingredient> ingredients() {
			return ingredients;
		}

		@ObjectiveCName("setTitle:")
		public void setTitle(String title) {
			this.title = title;
		}

		@ObjectiveCName("setId:")
		public void setId(String id) {
			this.id = id;
		}

		@ObjectiveCName("setIngredients:")
		public void setIngredients(List<Ingredient> ingredients) {
			this.ingredients = ingredients;
		}

		/**
		 * Equal only to another IngredientGroupImpl with equal title, id and ingredient list; list
		 * equality is ordered, so the same ingredients in another order compare unequal.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			IngredientGroup that = (IngredientGroup) o;

			if (title() != null ? !title().equals(that.title()) : that.title() != null)
				return false;
			if (id() != null ? !id().equals(that.id()) : that.id() != null)
				return false;
			if (ingredients() != null ? !ingredients().equals(that.ingredients()) : that.ingredients() != null)
				return false;

			return true;
		}

		/**
		 * Polynomial over title, id and ingredients in that order. For a group with only an id
		 * whose hash is h, the result is 31 * (31 * 0 + h) + 0, which is 31h; a null ingredient
		 * list adds 0 while an empty one would add 1.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = 31 * result + (title() != null ? title().hashCode() : 0);
			result = 31 * result + (id() != null ? id().hashCode() : 0);
			result = 31 * result + (ingredients() != null ? ingredients().hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			// Reads the fields directly; the ingredient list prints through List.toString, which
			// shows each ingredient's own toString.
			return "IngredientGroup{" + "title=" + title + ", id=" + id + ", ingredients=" + ingredients + '}';
		}

		@Nonnull
		public IngredientGroup validateNonnull() {
			List<String> nullNonnullFields = new ArrayList<String>();

			if (nullNonnullFields.isEmpty()) {
				return this;
			} else {
				throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
			}
		}

		@Nonnull
		@Override
		public IngredientGroupImpl newCopy() {
			return new IngredientGroupImpl(this);
		}

		/**
		 * Returns null for a null list, otherwise a new ArrayList in source order where each
		 * non-null ingredient becomes a new IngredientImpl and each null stays null.
		 */
		private List<Ingredient> deepCopyIngredients(List<Ingredient> source) {
			if (source == null) {
				return null;
			}
			List<Ingredient> deepCopy = new ArrayList<Ingredient>();
			for (Ingredient sourceElt : source) {
				deepCopy.add(sourceElt == null ? null : new IngredientImpl(sourceElt));
			}
			return deepCopy;
		}

		/**
		 * Replaces all three fields; the ingredient list is rebuilt so later edits to the source's
		 * ingredients do not reach this group.
		 */
		@Override
		public void copyFrom(@Nonnull IngredientGroup source) {
			this.title = source.title();
			this.id = source.id();
			this.ingredients = deepCopyIngredients(source.ingredients());
		}

		@Nonnull
		public static Builder builder() {
			return new Builder();
		}

		@Nonnull
		public static Builder builder(@Nonnull IngredientGroup source) {
			return new Builder(source);
		}

		public IngredientGroupImpl applyDefaults() {
			return this;
		}

		/**
		 * Builder that fills one IngredientGroupImpl through its setters; build returns that same
		 * object, so the builder should not be reused after building.
		 */
		public static class Builder {

			private final IngredientGroupImpl instance;

			public Builder() {
				instance = new IngredientGroupImpl();
			}

			@ObjectiveCName("builderFrom:")
			public Builder(@Nonnull IngredientGroup source) {
				instance = new IngredientGroupImpl(source);
			}

			@ObjectiveCName("title:")
			public Builder title(String title) {
				instance.setTitle(title);
				return this;
			}

			@ObjectiveCName("id:")
			public Builder id(String id) {
				instance.setId(id);
				return this;
			}

			@ObjectiveCName("ingredients:")
			public Builder ingredients(List<Ingredient> ingredients) {
				instance.setIngredients(ingredients);
				return this;
			}

			/**
			 * Appends by copying the current ingredients into a new list, adding the element and
			 * storing the new list, so a list passed earlier to ingredients is left unchanged.
			 */
			public Builder addIngredientsElement(@Nonnull Ingredient ingredientsElt) {
				List<Ingredient> list = new ArrayList<Ingredient>();
				if (instance.ingredients() != null) {
					list.addAll(instance.ingredients());
				}
				list.add(ingredientsElt);
				instance.setIngredients(list);
				return this;
			}

			@Nonnull
			public IngredientGroupImpl build() {
				// applyDefaults returns the instance unchanged, so this is the builder's own
				// object and not a copy.
				return instance.applyDefaults();
			}
		}
    }

    /**
     * Flat ingredient record made only of nullable Strings; it holds no nested objects, so copying
     * it never needs a deeper step.
     */
    public static class IngredientImpl implements RecipeOverture.Ingredient, SCRATCHMutableCopyable<RecipeOverture.Ingredient> {

    	/**
    	 * All six fields are Strings, so a shallow field copy already gives an independent object.
    	 */
    	String ingredientDescription;
    	String keywords;
    	String categories;
    	String upc;
    	String targetValue;
    	String orderNumber;

        /**
         * Copy constructor that reads the six accessors through copyFrom; a null source throws
         * NullPointerException.
         */
        public IngredientImpl(Ingredient ingredient) {
            this();
            copyFrom(ingredient);
        }

        public IngredientImpl() {
        }

		@Override
		public String ingredientDescription() {
			return ingredientDescription;
		}

		@Override
		public String keywords() {
			return keywords;
		}

		@Override
		public String categories() {
			return categories;
		}

		@Override
		public String upc() {
			return upc;
		}

		@Override
		public String targetValue() {
			return targetValue;
		}

		@Override
		public String orderNumber() {
			return orderNumber;
		}

		@ObjectiveCName("setIngredientDescription:")
		public void setIngredientDescription(String ingredientDescription) {
			this.ingredientDescription = ingredientDescription;
		}

		@ObjectiveCName("setKeywords:")
		public void setKeywords(String keywords) {
			this.keywords = keywords;
		}

		@ObjectiveCName("setCategories:")
		public void setCategories(String categories) {
			this.categories = categories;
		}

		@ObjectiveCName("setUpc:")
		public void setUpc(String upc) {
			this.upc = upc;
		}

		@ObjectiveCName("setTargetValue:")
		public void setTargetValue(String targetValue) {
			this.targetValue = targetValue;
		}

		@ObjectiveCName("setOrderNumber:")
		public void setOrderNumber(String orderNumber) {
			this.orderNumber = orderNumber;
		}

		/**
		 * Field-by-field String comparison in declaration order, with the same getClass rule as
		 * the other classes here, so only IngredientImpl instances can be equal to each other.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			Ingredient that = (Ingredient) o;

			if (ingredientDescription() != null ? !ingredientDescription().equals(that.ingredientDescription())
					: that.ingredientDescription() != null)
				return false;
			if (keywords() != null ? !keywords().equals(that.keywords()) : that.keywords() != null)
				return false;
			if (categories() != null ? !categories().equals(that.categories()) : that.categories() != null)
				return false;
			if (upc() != null ? !upc().equals(that.upc()) : that.upc() != null)
				return false;
			if (targetValue() != null ? !targetValue().equals(that.targetValue()) : that.targetValue() != null)
				return false;
			if (orderNumber() != null ? !orderNumber().equals(that.orderNumber()) : that.orderNumber() != null)
				return false;

			return true;
		}

		/**
		 * Same 31-based fold over six fields. With only upc set to a string hashing to h, the
		 * steps give 0, 0, 0, h, then 31h for targetValue and 961h for orderNumber, so the result
		 * is 961h wrapped to 32 bits.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = 31 * result + (ingredientDescription() != null ? ingredientDescription().hashCode() : 0);
			result = 31 * result + (keywords() != null ? keywords().hashCode() : 0);
			result = 31 * result + (categories() != null ? categories().hashCode() : 0);
			result = 31 * result + (upc() != null ? upc().hashCode() : 0);
			result = 31 * result + (targetValue() != null ? targetValue().hashCode() : 0);
			result = 31 * result + (orderNumber() != null ? orderNumber().hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			// Prints every field by name with nulls shown as "null"; the result is built fresh on
			// each call.
			return "Ingredient{" + "ingredientDescription=" + ingredientDescription + ", keywords=" + keywords
					+ ", categories=" + categories + ", upc=" + upc + ", targetValue=" + targetValue + ", orderNumber="
					+ orderNumber + '}';
		}

		@Nonnull
		public Ingredient validateNonnull() {
			List<String> nullNonnullFields = new ArrayList<String>();

			if (nullNonnullFields.isEmpty()) {
				return this;
			} else {
				throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
			}
		}

		@Nonnull
		@Override
		public IngredientImpl newCopy() {
			return new IngredientImpl(this);
		}

		/**
		 * Copies the six string fields by reference, which fully detaches this object from the
		 * source because strings cannot change.
		 */
		@Override
		public void copyFrom(@Nonnull Ingredient source) {
			this.ingredientDescription = source.ingredientDescription();
			this.keywords = source.keywords();
			this.categories = source.categories();
			this.upc = source.upc();
			this.targetValue = source.targetValue();
			this.orderNumber = source.orderNumber();
		}

		@Nonnull
		public static Builder builder() {
			return new Builder();
		}

		@Nonnull
		public static Builder builder(@Nonnull Ingredient source) {
			return new Builder(source);
		}

		public IngredientImpl applyDefaults() {
			return this;
		}

		/**
		 * Builder over one IngredientImpl; each call sets a field and returns the builder, and
		 * build hands back that same instance.
		 */
		public static class Builder {

			private final IngredientImpl instance;

			public Builder() {
				instance = new IngredientImpl();
			}

			@ObjectiveCName("builderFrom:")
			public Builder(@Nonnull Ingredient source) {
				instance = new IngredientImpl(source);
			}

			@ObjectiveCName("ingredientDescription:")
			public Builder ingredientDescription(String ingredientDescription) {
				instance.setIngredientDescription(ingredientDescription);
				return this;
			}

			@ObjectiveCName("keywords:")
			public Builder keywords(String keywords) {
				instance.setKeywords(keywords);
				return this;
			}

			@ObjectiveCName("categories:")
			public Builder categories(String categories) {
				instance.setCategories(categories);
				return this;
			}

			@ObjectiveCName("upc:")
			public Builder upc(String upc) {
				instance.setUpc(upc);
				return this;
			}

			@ObjectiveCName("targetValue:")
			public Builder targetValue(String targetValue) {
				instance.setTargetValue(targetValue);
				return this;
			}

			@ObjectiveCName("orderNumber:")
			public Builder orderNumber(String orderNumber) {
				instance.setOrderNumber(orderNumber);
				return this;
			}

			@Nonnull
			public IngredientImpl build() {
				// Returns the builder's instance as it is, so later builder calls would still
				// change the ingredient already returned.
				return instance.applyDefaults();
			}
		}
    }
    
    /**
     * Starts a builder over an empty outer object whose detail is null until detail is called.
     */
    @Nonnull
    public static Builder builder() { return new Builder(); }

    /**
     * Starts a builder over a deep copy of the source, made through the copy constructor, so the
     * source's detail is left untouched by any builder calls.
     */
    @Nonnull
    public static Builder builder(@Nonnull RecipeOverture source) { return new Builder(source); }

    /**
     * Fluent builder for the outer object; it wraps one instance and sets the detail through
     * setDetail.
     */
    public static class Builder {

        private final RecipeOvertureImpl instance;

        public Builder() {
            this.instance = new RecipeOvertureImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull RecipeOverture source) {
            // The copy constructor gives this builder its own DetailImpl copy, so calls on it
            // cannot reach the source object.
            this.instance = new RecipeOvertureImpl(source);
        }

        /**
         * Stores the given detail by reference, replacing any copied detail; later changes to that
         * detail object show through the built result.
         */
        @ObjectiveCName("detail:")
        public Builder detail(Detail detail) {
            this.instance.setDetail(detail);
            return this;
        }

        /**
         * Returns the builder's own instance after applyDefaults, not a copy.
         */
        @Nonnull
        public RecipeOvertureImpl build() {
            return this.instance.applyDefaults();
        }
    }

    /**
     * Returns this same object with no changes, which is what lets build return the builder's
     * instance directly.
     */
    public RecipeOvertureImpl applyDefaults() {
        return this;
    }
}
